package app.signin

import androidx.compose.material3.SnackbarHostState
import app.api.SyncFlows
import app.credentials.actions.SuspendAction
import app.suspend.SwitchingSuspendLambda
import com.valvaza.data.BoardEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RemoveFriendReference(
    val scope: CoroutineScope,
    val snackbarHost: SnackbarHostState
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val entry = value as BoardEntry
        val userId = entry.userId
        // Cancel the user's running job before a new one is started.
        (SyncFlows.cache.remove(userId) as Job?)?.cancel()
        // The id is added before refreshResult runs, so the published value already includes it.
        SyncFlows.selectedFlow.update { it + userId }
        SyncFlows.refreshResult()
        // The new job is stored under the same id, so the next removal for this user cancels it.
        SyncFlows.cache[userId] = SyncFlows.scope.launch { SuspendAction(userId, 3).invoke(this) }
        // The snackbar runs in the caller's scope, not in SyncFlows.scope.
        scope.launch(block = SwitchingSuspendLambda(snackbarHost, entry, null, 7))
        return Unit
    }
}
