package e2

typealias w_2 = androidx.compose.ui.layout.LayoutCoordinates

/** localToRoot(offset), packed */
fun androidx.compose.ui.layout.LayoutCoordinates.b(offset: Long): Long =
    localToRoot(androidx.compose.ui.geometry.Offset(offset)).packedValue
