package app.signin

import androidx.compose.material3.SnackbarHostState
import app.api.SyncFlows
import app.credentials.actions.SuspendAction
import app.suspend.SwitchingSuspendLambda
import com.valvaza.data.BoardEntry
import kotlinx.coroutines.CoroutineScope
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
        SyncFlows.cache.remove(userId)?.cancel()
        // The id is added before publishCombined runs, so the published value already includes it.
        SyncFlows.outputFlow.update { it + userId }
        SyncFlows.publishCombined()
        // The new job is stored under the same id, so the next removal for this user cancels it.
        SyncFlows.cache[userId] = SyncFlows.scope.launch(block = SuspendAction(userId, null, 3))
        // The snackbar runs in the caller's scope, not in SyncFlows.scope.
        scope.launch(block = SwitchingSuspendLambda(snackbarHost, entry, null, 7))
        return Unit
    }
}
