/*
 * Wraps four account operations behind one suspend () -> Unit so any of them can be handed to a
 * launcher. Each helper calls BackendApi, then updates Compose state or a callback. The class
 * keeps its arguments untyped and casts them by kind only when invoked, so an argument in the
 * wrong position fails at invoke time, not at construction.
 */
package app.signin

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.AuthRepository
import app.api.BackendApi
import app.api.BasicCredentials
import app.api.Failed
import app.api.Cancelled
import app.api.NoCredentials
import app.api.Token

private suspend fun updateDisplayNameAndReset(
    value: String,
    basicCredentials: MutableState<BasicCredentials?>,
    linkEmail: MutableState<String>,
    linkPassword: MutableState<String>,
) {
    BackendApi.updateName(value)
    // The dialog closes only after updateName returns; if the call throws, the dialog and its
    // fields keep their values.
    NavigationActions.closeDialog(basicCredentials, linkEmail, linkPassword)
}

private suspend fun regenerateRecoveryCodeAndReset(
    basicCredentials: MutableState<BasicCredentials?>,
    linkEmail: MutableState<String>,
    linkPassword: MutableState<String>,
    recoveryCode: MutableState<String?>,
) {
    val code = BackendApi.regenerateRecoveryCode()
    NavigationActions.closeDialog(basicCredentials, linkEmail, linkPassword)
    // recoveryCode is set after closeDialog. A throw from regenerateRecoveryCode leaves all four
    // states unchanged.
    recoveryCode.value = code
}

private suspend fun linkGoogleAccount(
    context: Context,
    credential: String,
    snackbarHostState: SnackbarHostState,
    basicCredentials: MutableState<BasicCredentials?>,
) {
    // Cancelled does nothing; Failed shows its message in a snackbar.
    when (val result = AuthRepository.signInWithGoogle(context, credential)) {
        is Token -> when (val next = BackendApi.linkGoogle(result.idToken)) {
            // NoCredentials means the link finished and only a snackbar is shown. Returned
            // BasicCredentials are stored in basicCredentials instead.
            NoCredentials -> snackbarHostState.showSnackbar("Google linked")
            is BasicCredentials -> basicCredentials.value = next
        }
        Cancelled -> Unit
        is Failed -> snackbarHostState.showSnackbar(result.message)
    }
}

private suspend fun loginAndNotify(
    email: MutableState<String>,
    password: MutableState<String>,
    onSignIn: (String?) -> Unit,
) {
    // onSignIn receives the profile's display name only if loginWithEmail returns without
    // throwing.
    val profile = BackendApi.loginWithEmail(email.value, password.value)
    onSignIn(profile.displayName)
}

/**
 * The account tasks above as one suspend action: kind 0 renames (value, then the dialog's states), 1 makes a new
 * recovery code, 2 links Google (context, client id, snackbar, the conflict state), any other signs in by email.
 */
class LinkAccountCoroutine(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val kind: Int) : suspend () -> Unit {
    /**
     * Fixes kind to 2 and passes the arguments in the a to d order that the Google branch casts.
     */
    constructor(context: Context, clientId: String, snackbar: SnackbarHostState, conflict: MutableState<BasicCredentials?>) : this(context, clientId, snackbar, conflict, 2)
    /**
     * Fixes kind to 1. Its four states go to regenerateRecoveryCodeAndReset as basicCredentials,
     * linkEmail, linkPassword and recoveryCode, in that order.
     */
    constructor(mode: MutableState<*>, error: MutableState<*>, input: MutableState<*>, code: MutableState<String?>) : this(mode, error, input, code, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = when (kind) {
        0 -> updateDisplayNameAndReset(a as String, b as MutableState<BasicCredentials?>, c as MutableState<String>, d as MutableState<String>)
        1 -> regenerateRecoveryCodeAndReset(a as MutableState<BasicCredentials?>, b as MutableState<String>, c as MutableState<String>, d as MutableState<String?>)
        2 -> linkGoogleAccount(a as Context, b as String, c as SnackbarHostState, d as MutableState<BasicCredentials?>)
        else -> loginAndNotify(a as MutableState<String>, b as MutableState<String>, c as (String?) -> Unit)
    }
}
