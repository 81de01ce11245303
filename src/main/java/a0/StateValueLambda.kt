package a0

import androidx.compose.runtime.MutableState
import app.credentials.actions.StateAction

/** Merged lambdas; kind 1: reads the state's value (the block of a snapshotFlow); the others are StateAction's kinds (7-10: tabs, 11: onboarded). */
@Suppress("UNCHECKED_CAST")
class StateValueLambda(private val state: MutableState<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 1) state.value else StateAction(state as MutableState<Any?>, kind)()
}
