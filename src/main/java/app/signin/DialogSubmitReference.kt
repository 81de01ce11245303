package app.signin

import androidx.compose.runtime.MutableState

class DialogSubmitReference(
    val enabled: Boolean,
    val onSubmit: (String, String) -> Unit,
    val emailState: MutableState<String>,
    val passwordState: MutableState<String>,
    // 0 for the add-email dialog, 1 for the change-password dialog; both submit the same way.
    val tag: Int
) : () -> Unit {

    override fun invoke() {
        // A disabled dialog ignores the click. Otherwise both fields are read at the moment of the
        // click.
        if (enabled) {
            onSubmit(emailState.value, passwordState.value)
        }
    }
}
