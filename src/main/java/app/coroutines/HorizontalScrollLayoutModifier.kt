/*
 * Measures text field content so that it can be wider than its container. The width it reports is
 * capped at the constraints' bound, and placement is handed to LayoutPlacementFunction case 0,
 * which scrolls the content horizontally to follow the cursor. equals and hashCode both cover all
 * four properties, so equal instances hash alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package app.coroutines

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import e2.C
import e2.e
class HorizontalScrollLayoutModifier(
    val scrollerPosition: TextFieldScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: Function0<Any?>
) : e2.y_2 {

    override fun b(measure: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        // If the content's max intrinsic width is below the bound, the constraints are used as
        // given; otherwise they are rebuilt through d3.a_2.a with Integer.MAX_VALUE as one
        // argument.
        val resorted = if (measurable.maxIntrinsicWidth(d3.a_2.g(constraints)) < d3.a_2.h(constraints)) {
            constraints
        } else {
            d3.a_2.a(constraints, 0, Integer.MAX_VALUE, 0, 0, 13)
        }

        val resolvedPlacable = measurable.e(resorted)
        // For example, a 500 px child under a 300 px bound reports 300, and the remaining 200 is
        // left to scrolling.
        val min = Math.min(resolvedPlacable.e, d3.a_2.h(constraints))

        // min becomes the placement lambda's extra value, which is the visible width used when the
        // scroller position is updated.
        return measure.C(min, resolvedPlacable.height, k7.t_2.e,
            LayoutPlacementFunction(this, measure, resolvedPlacable, min, 0)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalScrollLayoutModifier) return false

        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    override fun hashCode(): Int {
        val result = scrollerPosition.hashCode() * 31
        val withOffset = a0.q_2.c(cursorOffset, result, 31)
        val withText = (transformedText.hashCode() + withOffset) * 31
        return textLayoutResultProvider.hashCode() + withText
    }

    override fun toString(): String {
        return "HorizontalScrollLayoutModifier(scrollerPosition=$scrollerPosition, cursorOffset=$cursorOffset, " +
                "transformedText=$transformedText, textLayoutResultProvider=$textLayoutResultProvider)"
    }
}
