@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.credentials.actions

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierNode
import androidx.compose.ui.layout.BeyondBoundsLayout

typealias p_2 = LazyLayoutBeyondBoundsModifierNode
internal typealias k_2 = androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo.Interval

/** the node's (private) Interval.hasMoreContent(direction) */
internal fun LazyLayoutBeyondBoundsModifierNode.L0(interval: k_2, direction: Int) =
    interval.hasMoreContent(BeyondBoundsLayout.LayoutDirection(direction))
