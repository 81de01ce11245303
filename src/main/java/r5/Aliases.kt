@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package r5

import androidx.compose.ui.draganddrop.positionInRoot

/** DragAndDropEvent.positionInRoot, packed */
object f_2 { @JvmStatic fun r(event: androidx.compose.ui.draganddrop.DragAndDropEvent): Long = event.positionInRoot.packedValue }

