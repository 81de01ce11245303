/*
 * Attaches an email-and-password login through BackendApi, then, depending on the config flag,
 * either switches authMode to "verify" or refreshes the account state and shows a confirmation
 * snackbar.
 */
package app.signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.BackendApi
import com.valvaza.net.AppConfig

/** Adds an email login to the account, then either asks for verification or refreshes the account state. */
class AddEmailAction(
    @JvmField val email: String,
    @JvmField val password: String,
    @JvmField val config: AppConfig,
    @JvmField val snackbar: SnackbarHostState,
    @JvmField val authMode: MutableState<String>,
    @JvmField val emailInput: MutableState<String>,
    @JvmField val passwordInput: MutableState<String>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        BackendApi.attachEmail(email, password)
        // This branch runs only after attachEmail returns; if that call throws, neither the mode
        // change nor the refresh happens.
        if (config.requiresVerification) {
            authMode.value = "verify"
        } else {
            Screens.refreshAccount(authMode, emailInput, passwordInput)
            snackbar.showSnackbar("Email login added")
        }
    }
}
