package app.signin

/** A confirm button's click (kind 3: StatusMessageContent's): [onClick] unless [busy]. */
class ButtonClickAction(val busy: Boolean, val onClick: () -> Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (!busy) onClick()
    }
}
