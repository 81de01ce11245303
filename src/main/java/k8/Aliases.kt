@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package k8

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow

typealias h_2 = FlowCollector<Any?>

/** flow { block } */
fun z_2(block: suspend (FlowCollector<Any?>) -> Unit): Flow<Any?> = kotlinx.coroutines.flow.flow { block(this) }

/** Flow.collect(collector) */
suspend fun Flow<Any?>.a(collector: FlowCollector<Any?>) = collect(collector)

object d0_2 {
    /** emitAllImpl (private): emitAll of the channel, consuming it or not */
    @JvmStatic suspend fun g(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) =
        if (consume) collector.emitAll(channel) else collector.emitAll(channel.receiveAsFlow())
}

// launchSharing (stateIn/shareIn) of MultiStageSuspendLambda kinds 2 and 3
typealias n0_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>
typealias f0_2 = kotlinx.coroutines.flow.SharingCommand
typealias g_2 = Flow<Any?>
typealias k0_2 = kotlinx.coroutines.flow.SharingStarted
object g0_2 {
    @JvmField val a = kotlinx.coroutines.flow.SharingStarted.Eagerly
    @JvmField val b = kotlinx.coroutines.flow.SharingStarted.Lazily
}
/** SharingStarted's companion (a class-init read) */
object q_2 { @JvmField val a = kotlinx.coroutines.flow.SharingStarted }
/** flow.dropWhile(predicate) (kind 1) */
fun <T> m_2(flow: Flow<T>, predicate: suspend (T) -> Boolean, kind: Int): Flow<T> = flow.dropWhile(predicate)
