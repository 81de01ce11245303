package app.signin

import androidx.compose.material3.SnackbarHostState
import app.api.SyncFlows
import app.flow.SnackbarCollector
import kotlinx.coroutines.CoroutineScope

class CodeCopyEffect(
    val snackbarHost: SnackbarHostState,
    val tag: Int
) : suspend (CoroutineScope) -> Unit {
    /** Java callers pass the continuation slot too. */
    constructor(snackbarHost: SnackbarHostState, completion: Any?, tag: Int) : this(snackbarHost, tag)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any tag other than 0 shows one snackbar and returns once it is dismissed.
        when (tag) {
            // Collects messages into the snackbar; this never returns.
            0 -> SyncFlows.eventFlow.collect(SnackbarCollector(1, snackbarHost))
            else -> snackbarHost.showSnackbar("Friend code copied")
        }
    }
}
