package g2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireLayoutCoordinates
import kotlinx.coroutines.CoroutineScope

object f_2 {
    /** node.requireLayoutCoordinates() */
    @JvmStatic fun u(node: androidx.compose.ui.node.DelegatableNode) = node.requireLayoutCoordinates()

    /** node.currentValueOf(local) */
    @JvmStatic fun <T> i(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}

/** Modifier.Node.coroutineScope */
fun Modifier.Node.z0(): CoroutineScope = coroutineScope
