package h7

import kotlin.coroutines.Continuation

/** Lazily sharing's first { it > 0 } on the subscription count (kind 1). */
class PositiveCountWait(arity: Int, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(count: Any?) = (count as Int) > 0
}
