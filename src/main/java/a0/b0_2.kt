package a0

import androidx.compose.runtime.MutableState

/** Merged lambdas; kind 1: reads the state's value (the block of a snapshotFlow). */
class b0_2(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
