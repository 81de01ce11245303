/*
 * Builds a JSON password-change body from the two password strings and POSTs it to
 * /auth/password/change through BackendApi.request. It then calls NavigationActions.closeDialog
 * with the password, confirm and result states and shows a snackbar.
 */
package app.signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.BackendApi
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Sends a password change, closes the dialog and confirms it in a snackbar. */
class ChangePasswordAction(
    @JvmField val currentPassword: String?,
    @JvmField val newPassword: String?,
    @JvmField val snackbarHost: SnackbarHostState,
    @JvmField val passwordState: MutableState<String?>,
    @JvmField val confirmState: MutableState<String?>,
    @JvmField val resultState: MutableState<String?>,
) : suspend () -> Unit {
    override suspend fun invoke() = runChangePassword()

    suspend fun runChangePassword() {
        // LinkedHashMap keeps insertion order, so the body lists current_password before password.
        // A null input is sent as JSON null rather than left out: currentPassword "a" with
        // newPassword null gives {"current_password":"a","password":null}.
        val map = LinkedHashMap<String, JsonElement>()
        map.put(
            "current_password",
            if (currentPassword != null) JsonPrimitive(currentPassword) else JsonNull
        )
        map.put(
            "password",
            if (newPassword != null) JsonPrimitive(newPassword) else JsonNull
        )
        val obj2 = JsonObject(map)
        BackendApi.request(
            "POST",
            "/auth/password/change",
            obj2.toString()
        )
        // Runs only after request returns; if request throws, the dialog stays open and no
        // snackbar is shown.
        NavigationActions.closeDialog(passwordState, confirmState, resultState)
        snackbarHost.showSnackbar("Password changed")
    }
}
