@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package n0

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.platform.PlatformTextInputSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/** Merged suspend lambda of foundation's text input session (library-internal; the library runs its own copy): holds the session open. */
class f_2(private val session: PlatformTextInputSession, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { awaitCancellation() }
}

/** startInput's localToScreen reference: the node's coordinates to the screen, while attached */
internal class a_2(private val node: LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode) : (Matrix) -> Unit {
    override fun invoke(matrix: Matrix) {
        val coordinates = node.layoutCoordinates ?: return
        if (coordinates.isAttached) coordinates.transformToScreen(matrix)
    }
}
