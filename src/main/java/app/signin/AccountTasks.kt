package app.signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.BackendApi

// The account dialogs' submits that FriendsScreenCallbacks (tags 0, 1, 3) runs through NavigationActions.launchAction.
// Each closes its dialog (closeDialog on its three states) only once the server agreed, so a failure leaves it open.

/** Rename: the new display name (BackendApi cuts it to 24 characters); LinkAccountCoroutine's rename. */
@Suppress("UNUSED_PARAMETER")
fun NameSubmitTask(name: String, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, completion: Any?) =
    LinkAccountCoroutine(name, first, second, third, 0)

/** Move an account to this phone with its recovery code (kind 0; also Settings' recover dialog); then whose account this phone holds. */
class CodeSubmitTask(
    private val code: String,
    private val snackbar: SnackbarHostState,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
    completion: Any?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val registration = BackendApi.recoverWithCode(code)
        NavigationActions.closeDialog(first, second, third)
        snackbar.showSnackbar("Signed in as ${registration.profile.displayName}")
    }
}

/** A new recovery code (kind 3): the old one stops working; the new one is stored on this phone (Settings shows it). */
class DialogStateTask(
    private val snackbar: SnackbarHostState,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
    completion: Any?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        BackendApi.regenerateRecoveryCode()
        NavigationActions.closeDialog(first, second, third)
        snackbar.showSnackbar("New recovery code created")
    }
}
