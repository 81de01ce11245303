/*
 * Runs one of four steps chosen by caseId, with three untyped slots and an int extra cast to that
 * step's types. Case 0 places horizontally scrolled text field content for
 * HorizontalScrollLayoutModifier. Case 1 places rows of items pushed to the end of a given width.
 * Case 2 records which state objects a derived state reads. The default places one row of items
 * with cross-axis alignment. The placement steps take the PlacementScope as p1, and every case
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.coroutines

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.material3.ButtonsMainAxisSpacing
import androidx.compose.runtime.DerivedSnapshotState
import androidx.compose.runtime.internal.IntRef
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import java.util.ArrayList
import d1.a
import e2.O
import e2.e
import e2.h
import e2.k
import n.c
import n.h
import x.a
import x.b
import x.c

class LayoutPlacementFunction : Function1<Any?, Any?> {

    val caseId: Int
    val offset: Any?
    val scope: Any?
    val input: Any?
    val extra: Int

    constructor(offset: Any?, scope: Any?, input: Any?, extra: Int, caseId: Int) {
        this.caseId = caseId
        this.offset = offset
        this.scope = scope
        this.input = input
        this.extra = extra
    }

    /**
     * Fixes case 1: offset holds the rows, input holds each row's y offset and extra is the width
     * that rows are arranged within.
     */
    constructor(offset: ArrayList<*>, scope: MeasureScope, extra: Int, input: ArrayList<*>) {
        caseId = 1
        this.offset = offset
        this.scope = scope
        this.extra = extra
        this.input = input
    }

    /**
     * Fixes case 3, which runs the default branch: offset holds the placeables, input their x
     * positions and extra the cross-axis size.
     */
    constructor(offset: Array<Placeable>, scope: RowMeasurePolicy, extra: Int, input: IntArray) {
        caseId = 3
        this.offset = offset
        this.scope = scope
        this.extra = extra
        this.input = input
    }

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val modifier = offset as HorizontalScrollLayoutModifier
                val measureScope = scope as MeasureScope
                val placeable = input as Placeable
                val containerPlacable = p1 as Placeable.PlacementScope

                val cursorOffset = modifier.cursorOffset
                val scrollerPosition = modifier.scrollerPosition
                val transformedText = modifier.transformedText
                val layoutResult = modifier.textLayoutResultProvider.invoke() as TextLayoutResultProxy?
                val rightToLeft = measureScope.layoutDirection == LayoutDirection.Rtl

                val cursorRect = w0_2.h(
                    containerPlacable, cursorOffset, transformedText, layoutResult?.a, rightToLeft, placeable.e
                )

                val width = placeable.e
                // The scroller is updated with the cursor rectangle, the visible width in extra
                // and the full content width before its offset is read on the next line.
                scrollerPosition.a(Orientation.Horizontal, cursorRect, extra, width)
                // A negative x moves the content left by the rounded scroll value, so the part
                // scrolled past lies before the container's start; y stays 0.
                containerPlacable.k(placeable, Math.round(-scrollerPosition.a.h()), 0)
            }
            1 -> {
                val rows = offset as ArrayList<*>
                val measureScope = scope as MeasureScope
                val spacing = ButtonsMainAxisSpacing.value
                val rowOffsets = input as ArrayList<*>
                val placementScope = p1 as Placeable.PlacementScope

                // rowOffsets is indexed by row, so it needs at least one entry per row or
                // placement throws IndexOutOfBoundsException.
                val rowCount = rows.size
                for (rowIndex in 0 until rowCount) {
                    val candidates = rows[rowIndex] as List<*>
                    val count = candidates.size
                    val margins = IntArray(count)
                    for (index in 0 until count) {
                        // Each item's size is its width plus the converted spacing, except items
                        // at or past the index bound from a.a_2.z, which get no spacing.
                        margins[index] = (candidates[index] as Placeable).e +
                            (if (index < a.a_2.z(candidates)) measureScope.O(spacing) else 0)
                    }
                    val arrangement = Arrangement.End
                    val positions = IntArray(count)
                    // Arrangement.End fills positions so that each row ends at the extra width,
                    // honouring the layout direction.
                    arrangement.c(measureScope, extra, margins, measureScope.layoutDirection, positions)
                    val placeCount = candidates.size
                    for (index in 0 until placeCount) {
                        placementScope.h(
                            candidates[index] as Placeable,
                            positions[index],
                            (rowOffsets[rowIndex] as Number).toInt()
                        )
                    }
                }
            }
            2 -> {
                val derivedState = offset as DerivedSnapshotState<*>
                val dependency = scope as IntRef
                val track = input as MutableObjectIntMap<Any?>

                // A derived state that read itself would depend on its own result, so this fails
                // immediately.
                if (p1 === derivedState) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (p1 is StateObject) {
                    // Takes the smaller of the new value and any stored one, counting an absent
                    // key as Int.MAX_VALUE. For example, dependency.a 5 and extra 2 give 3: a
                    // stored 1 is kept, and with no entry the result is 3. Reads that aren't
                    // StateObjects are ignored.
                    val min = Math.min(dependency.a - extra, track.findKeyIndex(p1).let { if (it >= 0) track.c[it] else Int.MAX_VALUE })

                    track.h(min, p1)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = offset as Array<Placeable>
                val policy = scope as RowMeasurePolicy
                val positions = input as IntArray
                val placementScope = p1 as Placeable.PlacementScope

                var index = 0
                for (item in placeables) {
                    val next = index + 1
                    // A child with RowColumnParentData supplies its own alignment; any other child
                    // falls back to policy.b.
                    val alignment = (item.k() as? RowColumnParentData)?.c
                    val crossAxisSize = extra
                    val crossPosition = if (alignment != null) {
                        // Both paths get the free cross-axis space, always with left-to-right
                        // direction: extra 48 and item height 20 pass 28.
                        alignment.a(crossAxisSize - item.height, LayoutDirection.Ltr, item)
                    } else {
                        policy.b.a(0, crossAxisSize - item.height)
                    }
                    // positions must hold an entry for every placeable.
                    placementScope.h(item, positions[index], crossPosition)
                    index = next
                }
            }
        }
        return Unit
    }
}
