package app.signin

import androidx.compose.ui.geometry.Offset

/** Keyboard-action and content lambdas sharing one class; [variant] selects which one this is. */
class ActionCallback(
    @JvmField val action: Function0<*>,
    @JvmField val variant: Int,
) : (Any?) -> Any? {

    /**
     * The receiver is always ignored. Variants 0 to 2 run the action and return Unit. Variant 3
     * and any other value return the action's result cast to `Offset`.
     */
    override fun invoke(receiver: Any?): Any? {
        when (variant) {
            0 -> {
                action()
                return Unit
            }
            1 -> {
                action()
                return Unit
            }
            2 -> {
                action()
                return Unit
            }
            3 -> {
                return action() as Offset
            }
            else -> {
                return action() as Offset
            }
        }
    }
}
