/*
 * Flow helpers: an untyped collect, a collector that counts presses for a material3 ThumbNode, a
 * flow builder, emitAll from a channel, and dropWhile. The press collector keeps its total in a
 * Ref.IntRef passed in by the caller, so the count lasts across emits, and it re-measures the node
 * only when the pressed state flips.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package k8

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.ThumbNode
import androidx.compose.ui.node.invalidateMeasurement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow

typealias m_2 = Flow<*>

/** collect(collector) */
@Suppress("UNCHECKED_CAST")
suspend fun Flow<*>.a(collector: FlowCollector<*>) = (this as Flow<Any?>).collect(collector as FlowCollector<Any?>)

/** Merged flow collectors; kind 5: ThumbNode.onAttach counts presses and re-measures when pressed changes. */
fun s_2(kind: Int, count: kotlin.jvm.internal.Ref.IntRef, node: ThumbNode) = FlowCollector<Interaction> { interaction ->
    when (interaction) {
        is PressInteraction.Press -> count.element++
        is PressInteraction.Release, is PressInteraction.Cancel -> count.element--
    }
    // pressed stays true while any press is still open; for example two Press events and one
    // Release leave count 1, still pressed.
    val pressed = count.element > 0
    // invalidateMeasurement runs only when isPressed actually changes, not on every interaction.
    if (node.isPressed != pressed) { node.isPressed = pressed; node.invalidateMeasurement() }
}

/** flow { block } */
fun z_2(block: suspend (FlowCollector<Any?>) -> Unit): Flow<Any?> = kotlinx.coroutines.flow.flow { block(this) }

/**
 * When consume is true, emitAll(channel) cancels the channel once it finishes; when false,
 * receiveAsFlow reads without cancelling, so the channel stays usable by other receivers.
 */
object d0_2 {
    /** emitAllImpl (private): emitAll of the channel, consuming it or not */
    @JvmStatic suspend fun g(collector: FlowCollector<Any?>, channel: kotlinx.coroutines.channels.ReceiveChannel<Any?>, consume: Boolean) =
        if (consume) collector.emitAll(channel) else collector.emitAll(channel.receiveAsFlow())
}

// launchSharing (stateIn/shareIn) of MultiStageSuspendLambda kinds 2 and 3
/** flow.dropWhile(predicate) (kind 1) */
fun <T> m_2(flow: Flow<T>, predicate: suspend (T) -> Boolean, kind: Int): Flow<T> = flow.dropWhile(predicate)
