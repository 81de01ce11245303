package app.suspend

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.api.Registration
import app.api.SyncFlows
import com.valvaza.data.BoardEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Merged suspend lambdas launched as coroutine blocks: 7 offers to undo a friend's removal for 4 s (its job waits 5 s;
 * Undo cancels it), 8 greets a new member after joining, 19 emits an interaction to its source.
 */
class SwitchingSuspendLambda(private val a: Any?, private val b: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> {
                val entry = b as BoardEntry
                val result = (a as SnackbarHostState).showSnackbar("Removed ${entry.displayName}", "Undo", duration = SnackbarDuration.Short)
                if (result == SnackbarResult.ActionPerformed) (SyncFlows.cache[entry.userId] as Job?)?.cancel()
            }
            8 -> (a as SnackbarHostState).showSnackbar("Joined as ${(b as Registration).profile.displayName}")
            19 -> (a as MutableInteractionSource).emit(b as Interaction)
        }
    }
}
