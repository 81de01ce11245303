/*
 * Tracks press, hover and focus interactions that come from an interaction flow and mirrors "count
 * above zero" into the three flags of a debug indication instance. The counters are Ref.IntRef
 * boxes passed in by the caller, so they hold their totals between emits. Every emit first adjusts
 * one counter, then compares each flag with its counter and calls invalidateDraw at most once, and
 * only when a flag flipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package e0

import androidx.compose.foundation.DefaultDebugIndication
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Merged flow collectors; kind 2: DefaultDebugIndicationInstance.onAttach counts presses, hovers and focus and redraws on a change. */
internal class IndicationCounter(private val presses: Ref.IntRef, private val hovers: Ref.IntRef, private val focuses: Ref.IntRef,
                   private val node: DefaultDebugIndication.DefaultDebugIndicationInstance, private val kind: Int) : FlowCollector<Interaction> {
    /**
     * Release and Cancel both close a press, so a cancelled press does not leave the counter
     * raised.
     */
    override suspend fun emit(value: Interaction) {
        // Interaction types not listed leave the counters alone but still pass through the flag
        // checks below.
        when (value) {
            is PressInteraction.Press -> presses.element++
            is PressInteraction.Release, is PressInteraction.Cancel -> presses.element--
            is HoverInteraction.Enter -> hovers.element++
            is HoverInteraction.Exit -> hovers.element--
            is FocusInteraction.Focus -> focuses.element++
            is FocusInteraction.Unfocus -> focuses.element--
        }
        // changed gathers flips from all three flags, so one event causes at most one redraw.
        var changed = false
        // Example: a Press raises presses from 0 to 1, isPressed turns from false to true and
        // changed is set; a second Press makes 2 and flips nothing.
        if (node.isPressed != presses.element > 0) { node.isPressed = presses.element > 0; changed = true }
        if (node.isHovered != hovers.element > 0) { node.isHovered = hovers.element > 0; changed = true }
        if (node.isFocused != focuses.element > 0) { node.isFocused = focuses.element > 0; changed = true }
        // When no flag changed, for example a second Hover Enter, the node is not redrawn.
        if (changed) node.invalidateDraw()
    }
}
