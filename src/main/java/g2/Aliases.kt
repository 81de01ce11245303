/*
 * Exposes internal Compose UI node helpers: requiring a node's layout coordinates or owner,
 * reading a composition local from a modifier node, a node's coroutine scope, and LayoutNode's
 * layout delegate, measure pass delegate, zIndex and placeOrder. The last three chain, as
 * node.I.p.I, to reach a node's zIndex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package g2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.node.requireOwner
import kotlinx.coroutines.CoroutineScope

/**
 * requireLayoutCoordinates and requireOwner throw when the node is not attached, so u and w belong
 * only to code running while it is attached; i resolves the local at the node's position in the
 * tree.
 */
object f_2 {
    /** node.requireLayoutCoordinates() */
    @JvmStatic fun u(node: androidx.compose.ui.node.DelegatableNode) = node.requireLayoutCoordinates()

    /** node.currentValueOf(local) */
    @JvmStatic fun <T> i(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
    /** node.requireOwner() */
    @JvmStatic internal fun w(node: androidx.compose.ui.node.DelegatableNode) = node.requireOwner()
}

/** Modifier.Node.coroutineScope */
fun Modifier.Node.z0(): CoroutineScope = coroutineScope

internal typealias h0_2 = androidx.compose.ui.node.LayoutNode

/** LayoutNode.layoutDelegate, its measurePassDelegate, that one's zIndex; LayoutNode.placeOrder */
internal val androidx.compose.ui.node.LayoutNode.I get() = layoutDelegate
internal val androidx.compose.ui.node.LayoutNodeLayoutDelegate.p get() = measurePassDelegate
internal val androidx.compose.ui.node.MeasurePassDelegate.I get() = zIndex
internal fun androidx.compose.ui.node.LayoutNode.v() = placeOrder

