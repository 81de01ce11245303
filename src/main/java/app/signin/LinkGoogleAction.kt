/*
 * Callback that starts a Google account link by passing a LinkAccountCoroutine to
 * NavigationActions.launchAction on the given scope, together with the busy, result and snackbar
 * states.
 */
package app.signin

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.BasicCredentials
import com.valvaza.net.AppConfig
import kotlinx.coroutines.CoroutineScope

/** Starts linking a Google account when a client id is configured and nothing else is running. */
class LinkGoogleAction(
    @JvmField val config: AppConfig,
    @JvmField val busyState: MutableState<Boolean>,
    @JvmField val context: Context,
    @JvmField val snackbarHost: SnackbarHostState,
    @JvmField val messageState: MutableState<BasicCredentials?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val resultState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        val localName = config.googleClientId
        // With no googleClientId configured, or while NavigationActions.isBusy reports busyState
        // as busy, the call does nothing and shows no message, so repeated taps during a running
        // link start no second one.
        if (localName != null) {
            if (!NavigationActions.isBusy(busyState)) {
                val snackbarHostState = snackbarHost
                NavigationActions.launchAction(
                    scope,
                    busyState,
                    resultState,
                    snackbarHostState,
                    false,
                    LinkAccountCoroutine(context, localName, snackbarHostState, messageState)
                )
            }
        }
    }
}
