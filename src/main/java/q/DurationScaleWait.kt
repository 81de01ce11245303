package q

import kotlin.coroutines.Continuation

/** InfiniteTransition's wait for a non-zero duration scale: first { it > 0f } */
class DurationScaleWait(arity: Int, completion: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(scale: Any?) = (scale as Float) > 0f
}
