/*
 * Adapts a lazy-layout beyond-bounds node to BeyondBoundsScope. It answers hasMoreContent by
 * passing the interval held in the shared ref, together with the stored index, to the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.credentials.actions

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierNode
import androidx.compose.ui.layout.BeyondBoundsLayout
import kotlin.jvm.internal.Ref

class ValueGate(val target: LazyLayoutBeyondBoundsModifierNode, val ref: Ref.ObjectRef<*>, val index: Int) : BeyondBoundsLayout.BeyondBoundsScope {
    /**
     * The ref is read again on each access, so updates to its element are seen. A non-Interval
     * element throws ClassCastException.
     */
    override val hasMoreContent: Boolean get() = target.L0(ref.element as LazyLayoutBeyondBoundsInfo.Interval, index)
}
