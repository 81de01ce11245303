/*
 * Bridges to BackHandler for code holding a Composer, to DragAndDropNode.contains for a packed
 * root position, and to HoverableNode's suspend emitExit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package k6

import androidx.compose.ui.draganddrop.contains
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import v0.callComposable

/**
 * In a, mask bit 1 forces enabled to true: mask 1 with enabled false still registers an enabled
 * handler. composer!! throws when the composer is null.
 */
object a_2 {
    /** BackHandler(enabled, onBack); bit 1 of mask keeps enabled at its default (true). */
    @JvmStatic fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer?, changed: Int, mask: Int) =
        composer!!.callComposable { BackHandler(mask and 1 != 0 || enabled, onBack) }
    /** DragAndDropNode.contains(positionInRoot) (private) */
    @JvmStatic internal fun i(node: androidx.compose.ui.draganddrop.DragAndDropNode, position: Long): Boolean =
        node.contains(androidx.compose.ui.geometry.Offset(position))
    /** HoverableNode.emitExit() (private suspend) */
    @JvmStatic suspend fun s(node: androidx.compose.foundation.HoverableNode, completion: Any?) = node.emitExit()
}
