/*
 * Callback that starts Google sign-in from the age-check dialog. It returns early unless a client
 * id exists, no sign-in is running, the dialog is showing and has not been prompted yet. It then
 * records the first age confirmation and launches the sign-in coroutine.
 */
package app.signin

import android.content.Context
import androidx.compose.runtime.MutableState
import app.core.AppContext
import app.api.BasicCredentials
import app.scrollcount.sync.BoardSyncCoroutine
import com.valvaza.net.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AgeConfirmationCheck(
    private val config: AppConfig,
    private val scope: CoroutineScope,
    private val signingIn: MutableState<Boolean>,
    private val ageFlowPrompted: MutableState<Boolean>,
    private val showAgeCheckDialog: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val context: Context,
    private val onSignedIn: (String?) -> Unit,
    private val account: MutableState<String?>,
    private val basicCredentials: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        val clientId = config.googleClientId
        if (clientId == null || signingIn.value) return
        if (ageFlowPrompted.value || !showAgeCheckDialog.value) return
        // A stored 0 means no confirmation yet, so the first timestamp is kept on later calls.
        if (AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE)
                .getLong("age_confirmed_at", 0L) == 0L
        ) {
            AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE)
                .edit()
                .putLong("age_confirmed_at", System.currentTimeMillis())
                .apply()
        }
        // Set before launching so a repeat invoke stops at the guard above instead of starting a
        // second sign-in.
        ageFlowPrompted.value = true
        error.value = null
        scope.launch { BoardSyncCoroutine().signInWithGoogle(context, clientId, onSignedIn, account, basicCredentials, error, ageFlowPrompted) }
    }
}
