/*
 * Runs a sign-in task and reports any failure's message, using a fallback text if it has none.
 * Details mode writes it to a message state; otherwise it goes to a snackbar. Afterwards signingIn
 * is cleared.
 */
package app.signin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

internal suspend fun runSignInTask(
    task: suspend () -> Unit,
    showDetails: Boolean,
    snackbarHostState: SnackbarHostState,
    message: MutableState<String?>,
    signingIn: MutableState<Boolean>,
) {
    try {
        task()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val text = e.message ?: "Something went wrong"
        if (showDetails) {
            message.value = text
        } else {
            snackbarHostState.showSnackbar(text)
        }
    }
    signingIn.value = false
}
