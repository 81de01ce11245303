@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package r5

import androidx.compose.ui.draganddrop.positionInRoot

/** the Callable Room's createFlow runs per invalidation */
typealias p_2 = java.util.concurrent.Callable<Any?>

/** DragAndDropEvent.positionInRoot, packed */
object f_2 { @JvmStatic fun r(event: androidx.compose.ui.draganddrop.DragAndDropEvent): Long = event.positionInRoot.packedValue }
