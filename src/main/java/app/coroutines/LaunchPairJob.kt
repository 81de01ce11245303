/*
 * Tracks one press gesture with two launched jobs. UpdateChecker kind 0 records and emits a press
 * at the packed offset, and SetOverlayJob then ends that press with a release or a cancel.
 */
package app.coroutines

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import u.f

class LaunchPairJob(private val scope: CoroutineScope, private val state: MutableState<PressInteraction.Press?>, private val owner: MutableInteractionSource?) {
    suspend fun run(flow: PressGestureScope, value: Offset) {
        val offset = value.packedValue
        scope.launch { UpdateChecker(state, offset, owner, 0).run(this) }
        // The Boolean returned by f becomes SetOverlayJob's enabled flag: true emits Release and
        // false emits Cancel.
        val released = flow.f()
        scope.launch { SetOverlayJob(state, released, owner).run(this) }
    }
}
