/*
 * Packs and unpacks Offset and Constraints as Long values around Compose's layout API:
 * localToRoot, a LayoutModifier whose measure receives raw constraint bits, measuring, layout,
 * rounding dp to pixels and placing. Data flows from measure (through y_2.b) to e for children,
 * then to C for the result, with h or k placing inside C's block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package e2

/** localToRoot(offset), packed */
fun androidx.compose.ui.layout.LayoutCoordinates.b(offset: Long): Long =
    localToRoot(androidx.compose.ui.geometry.Offset(offset)).packedValue

/** A LayoutModifier whose measure is written as b(scope, measurable, packed constraints). */
interface y_2 : androidx.compose.ui.layout.LayoutModifier {
    /**
     * Implementers write b instead of measure. The measure override below passes
     * constraints.value, so b must rebuild Constraints from the Long (as e does) before measuring
     * a child.
     */
    fun b(measure: androidx.compose.ui.layout.MeasureScope, measurable: androidx.compose.ui.layout.Measurable, constraints: Long): androidx.compose.ui.layout.MeasureResult
    override fun androidx.compose.ui.layout.MeasureScope.measure(measurable: androidx.compose.ui.layout.Measurable, constraints: androidx.compose.ui.unit.Constraints) =
        b(this, measurable, constraints.value)
}

/** Measurable.measure(packed constraints) */
fun androidx.compose.ui.layout.Measurable.e(constraints: Long) = measure(androidx.compose.ui.unit.Constraints(constraints))
/** MeasureScope.layout(width, height, alignmentLines, placementBlock), Dp.roundToPx */
@Suppress("UNCHECKED_CAST")
fun androidx.compose.ui.layout.MeasureScope.C(width: Int, height: Int, lines: Map<*, *>, block: (Any?) -> Any?) =
    layout(width, height, lines as Map<androidx.compose.ui.layout.AlignmentLine, Int>) { block(this) }
/**
 * O rounds dp to whole pixels with the scope's density; for example 1.5 dp at density 2 gives 3
 * px.
 */
fun androidx.compose.ui.layout.MeasureScope.O(dp: Float) = androidx.compose.ui.unit.Dp(dp).roundToPx()
/** Placeable's width, parentData */
val androidx.compose.ui.layout.Placeable.e get() = width
/**
 * k returns whatever parent data the child's modifiers set, which can be null.
 */
fun androidx.compose.ui.layout.Placeable.k() = parentData
/** PlacementScope.place / placeRelative (called on the scope) */
fun androidx.compose.ui.layout.Placeable.PlacementScope.h(placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int) = placeable.place(x, y)
/**
 * k uses placeRelative, which mirrors x in right-to-left layouts, while h places at x unchanged.
 */
fun androidx.compose.ui.layout.Placeable.PlacementScope.k(placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int) = placeable.placeRelative(x, y)
/** LayoutCoordinates.isAttached */
fun androidx.compose.ui.layout.LayoutCoordinates.J() = isAttached

