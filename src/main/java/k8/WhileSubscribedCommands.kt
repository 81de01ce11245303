@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package k8

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlin.coroutines.Continuation

/** WhileSubscribed's command body (transformLatest on the subscription count): START while subscribed, else STOP after
 *  stopTimeout and STOP_AND_RESET_REPLAY_CACHE after replayExpiration. */
class WhileSubscribedCommands(private val started: SharingStarted, completion: Continuation<*>?) : suspend (FlowCollector<SharingCommand>, Int) -> Unit {
    private fun millis(name: String) = started.javaClass.getDeclaredField(name).apply { isAccessible = true }.getLong(started)
    override suspend fun invoke(out: FlowCollector<SharingCommand>, count: Int) {
        if (count > 0) {
            out.emit(SharingCommand.START)
        } else {
            delay(millis("stopTimeout"))
            val replayExpiration = millis("replayExpiration")
            if (replayExpiration > 0) {
                out.emit(SharingCommand.STOP)
                delay(replayExpiration)
            }
            out.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}

/** WhileSubscribed's dropWhile predicate: commands before the first START are dropped. */
class FirstStartFilter(arity: Int, completion: Continuation<*>?, private val kind: Int) : suspend (SharingCommand) -> Boolean {
    override suspend fun invoke(command: SharingCommand) = command != SharingCommand.START
}

/** collectLatest's mapLatest body: emits what the action returns for each value. */
class MapLatestBody(private val action: suspend (Any?) -> Any?, completion: Continuation<*>?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(out: FlowCollector<Any?>, value: Any?) = out.emit(action(value))
}
