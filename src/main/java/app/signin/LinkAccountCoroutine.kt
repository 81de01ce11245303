package app.signin

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.AuthRepository
import app.api.BackendApi
import app.api.BasicCredentials
import app.api.Failed
import app.api.Idle
import app.api.NoCredentials
import app.api.Token

private suspend fun updateDisplayNameAndReset(
    value: String,
    basicCredentials: MutableState<BasicCredentials?>,
    linkEmail: MutableState<String>,
    linkPassword: MutableState<String>,
) {
    // The link fields are reset only after the update succeeds.
    BackendApi.updateDisplayName(value)
    NavigationActions.resetLinkStates(basicCredentials, linkEmail, linkPassword)
}

private suspend fun regenerateRecoveryCodeAndReset(
    basicCredentials: MutableState<BasicCredentials?>,
    linkEmail: MutableState<String>,
    linkPassword: MutableState<String>,
    recoveryCode: MutableState<String?>,
) {
    // If this call throws, the link fields are not reset and no code is stored.
    val code = BackendApi.regenerateRecoveryCode()
    NavigationActions.resetLinkStates(basicCredentials, linkEmail, linkPassword)
    // The code is stored after the fields are reset.
    recoveryCode.value = code
}

private suspend fun linkGoogleAccount(
    context: Context,
    credential: String,
    snackbarHostState: SnackbarHostState,
    basicCredentials: MutableState<BasicCredentials?>,
) {
    // Idle does nothing; Failed shows its message in a snackbar.
    when (val result = AuthRepository.signInWithGoogle(context, credential)) {
        is Token -> when (val next = BackendApi.signInWithGoogleToken(result.token)) {
            // NoCredentials needs no further step. BasicCredentials are stored in
            // basicCredentials.
            NoCredentials -> snackbarHostState.showSnackbar("Google linked")
            is BasicCredentials -> basicCredentials.value = next
        }
        Idle -> Unit
        is Failed -> snackbarHostState.showSnackbar(result.message)
    }
}

private suspend fun loginAndNotify(
    email: MutableState<String>,
    password: MutableState<String>,
    onSignIn: (String?) -> Unit,
) {
    // Reads the field values at call time.
    val profile = BackendApi.loginWithEmail(email.value, password.value)
    onSignIn(profile.displayName)
}
