/*
 * Picks one account operation by variant and runs it as a suspend lambda: 0 removes the email
 * login, 1 wipes stats history, 2 signs out other devices, and any other value, negatives
 * included, deletes the account. Every branch keeps the same order: the BackendApi call, then
 * NavigationActions.closeDialog with the three states, then a snackbar.
 */
package app.signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.BackendApi
import app.stats.DayStore
import com.valvaza.data.Day
import java.time.LocalDate

/** Runs one of the account actions, then closes its dialog and confirms it in a snackbar. */
class AccountActions(
    @JvmField val snackbarHost: SnackbarHostState,
    @JvmField val messageState: MutableState<String?>,
    @JvmField val dialogState: MutableState<Boolean>,
    @JvmField val resultState: MutableState<String?>,
    @JvmField val variant: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = runAccountAction()

    /**
     * If a backend call throws, the steps after it never run, so the dialog stays open and no
     * snackbar appears. showSnackbar suspends until the snackbar is dismissed, so this method
     * returns only after that.
     */
    suspend fun runAccountAction() {
        when (variant) {
            0 -> {
                BackendApi.deleteEmail()
                NavigationActions.closeDialog(messageState, dialogState, resultState)
                snackbarHost.showSnackbar("Email login removed")
                return
            }

            1 -> {
                // Server stats are only deleted when signed in; local history is always cleared.
                val token = BackendApi.token
                if (token != null) {
                    BackendApi.request("DELETE", "/me/stats")
                }
                // commit writes synchronously, so local prefs are already empty when today is
                // reset to a fresh Day for LocalDate.now() and counts to an empty map.
                DayStore.prefs.edit().clear().commit()
                val day = Day(LocalDate.now().toString())
                DayStore.todayFlow.value = day
                DayStore.counts.value = emptyMap()
                NavigationActions.closeDialog(messageState, dialogState, resultState)
                snackbarHost.showSnackbar("History deleted")
                return
            }

            2 -> {
                BackendApi.logoutAll()
                NavigationActions.closeDialog(messageState, dialogState, resultState)
                snackbarHost.showSnackbar("Other devices signed out")
                return
            }

            else -> {
                BackendApi.deleteAccount()
                NavigationActions.closeDialog(messageState, dialogState, resultState)
                snackbarHost.showSnackbar("Account deleted")
                return
            }
        }
    }
}
