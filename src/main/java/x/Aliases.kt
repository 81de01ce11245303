/*
 * Exposes Compose foundation layout calls as plain functions. The composable ones, such as
 * BoxWithConstraints, Spacer, Box and the column policy, take an explicit Composer and pass their
 * call as a block to callComposable. Measure and placement helpers such as arrange, align and
 * placeInBox need no composer. Getters read internal fields of row policies, row and column child
 * data and box policies, which the file-level suppressions allow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package x

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import v0.callComposable

object c_2 {
    /** BoxWithConstraints(modifier, contentAlignment, content) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Modifier?, alignment: Alignment?, content: Any, composer: Composer, changed: Int) = composer.callComposable {
        // A null modifier becomes the empty Modifier and a null alignment becomes TopStart;
        // content is cast, unchecked, to a composable lambda with BoxWithConstraintsScope as
        // receiver.
        BoxWithConstraints(modifier ?: Modifier, alignment ?: Alignment.TopStart, content = content as @Composable BoxWithConstraintsScope.() -> Unit)
    }
}

/** Arrangement.Horizontal.arrange(density, totalSize, sizes, layoutDirection, outPositions) */
fun androidx.compose.foundation.layout.Arrangement.Horizontal.c(density: androidx.compose.ui.unit.Density, total: Int, sizes: IntArray,
    direction: androidx.compose.ui.unit.LayoutDirection, out: IntArray) = with(density) { arrange(total, sizes, direction, out) }
/** RowMeasurePolicy.verticalAlignment; RowColumnParentData.crossAxisAlignment */
internal val androidx.compose.foundation.layout.RowMeasurePolicy.b get() = verticalAlignment
internal val androidx.compose.foundation.layout.RowColumnParentData.c get() = crossAxisAlignment
/** CrossAxisAlignment.align(size, layoutDirection, placeable, beforeCrossAxisAlignmentLine = 0) */
internal fun androidx.compose.foundation.layout.CrossAxisAlignment.a(size: Int, direction: androidx.compose.ui.unit.LayoutDirection,
    placeable: androidx.compose.ui.layout.Placeable) = align(size, direction, placeable, 0)
/** Alignment.Vertical.align(size, space) */
fun androidx.compose.ui.Alignment.Vertical.a(size: Int, space: Int) = align(size, space)

/** Spacer(modifier) */
fun c_2.b(modifier: Modifier, composer: Composer) = composer.callComposable { androidx.compose.foundation.layout.Spacer(modifier) }
/** columnMeasurePolicy(verticalArrangement, horizontalAlignment), with the caller's composer */
object p_2 {
    @JvmStatic fun a(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        var policy: MeasurePolicy? = null
        // columnMeasurePolicy is composable, so it is called inside the block and its result is
        // written to the captured local.
        composer.callComposable { policy = androidx.compose.foundation.layout.columnMeasurePolicy(arrangement, alignment) }
        // The !! throws NullPointerException if callComposable returned without running the block.
        return policy!!
    }
}
/** The window-insets paddings' composed factories; kind 2: safeDrawingPadding */
@Suppress("UNUSED_PARAMETER")
fun v0_2(kind: Int): Modifier = Modifier.safeDrawingPadding()
/** Box(modifier); placeInBox */
object l_2 {
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) = composer.callComposable { androidx.compose.foundation.layout.Box(modifier) }
    /** placeInBox(placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment) */
    @JvmStatic internal fun b(scope: androidx.compose.ui.layout.Placeable.PlacementScope, placeable: androidx.compose.ui.layout.Placeable,
        measurable: androidx.compose.ui.layout.Measurable, direction: androidx.compose.ui.unit.LayoutDirection, width: Int, height: Int,
        alignment: Alignment) = with(scope) {
        // A child's own alignment, from the BoxChildDataNode parent data that Modifier.align
        // inside a Box sets, wins over the box-wide one.
        val child = (measurable.parentData as? androidx.compose.foundation.layout.BoxChildDataNode)?.alignment ?: alignment
        // align returns the child's top-left offset in the box, already mirrored for the layout
        // direction, which is why plain place is used; for example, Center with a 20x10 child in a
        // 100x50 box gives (40, 20).
        placeable.place(child.align(androidx.compose.ui.unit.IntSize(placeable.width, placeable.height), androidx.compose.ui.unit.IntSize(width, height), direction))
    }
}

/** Box's measure policy for an alignment (maybeCachedBoxMeasurePolicy) */
fun l_2.d(alignment: Alignment, propagateMinConstraints: Boolean) = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

/**
 * Lets callers test a policy from d against BoxMeasurePolicy and then read its alignment through
 * a.
 */
@Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE")
internal typealias n_2 = androidx.compose.foundation.layout.BoxMeasurePolicy
/** BoxMeasurePolicy.alignment */
@Suppress("EXPOSED_RECEIVER_TYPE")
internal val androidx.compose.foundation.layout.BoxMeasurePolicy.a get() = alignment
