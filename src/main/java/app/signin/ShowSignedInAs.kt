/*
 * Suspend step that confirms a Google link with BackendApi.confirmGoogleLink, clears messageState
 * to null, then shows the returned profile's displayName in a snackbar.
 */
package app.signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.BackendApi
import app.api.BasicCredentials

/** Finishes a sign-in and shows who is signed in. */
class ShowSignedInAs(
    @JvmField val apiClient: BasicCredentials,
    @JvmField val snackbarHost: SnackbarHostState,
    @JvmField val messageState: MutableState<BasicCredentials?>,
) : suspend () -> Unit {
    override suspend fun invoke() = runShowSignedIn()

    suspend fun runShowSignedIn() {
        // If this call throws, messageState keeps its credentials and no snackbar is shown.
        val profile = BackendApi.confirmGoogleLink(apiClient)
        messageState.value = null
        snackbarHost.showSnackbar("Signed in as " + profile.displayName)
    }
}
