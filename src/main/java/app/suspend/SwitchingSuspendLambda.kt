package app.suspend

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

/** Merged suspend lambdas launched as coroutine blocks; kind 19 emits an interaction to its source. */
class SwitchingSuspendLambda(private val a: Any?, private val b: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            19 -> (a as MutableInteractionSource).emit(b as Interaction)
        }
    }
}
