package e0

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

/** Merged lambdas; kind 1: the text field's root transform (root coordinates.transformFrom(these, matrix) while attached). */
class RootTransformLambda(private val kind: Int, private val coordinates: Any?) : (Matrix) -> Unit {
    override fun invoke(matrix: Matrix) {
        when (kind) {
            1 -> (coordinates as LayoutCoordinates).let { if (it.isAttached) it.findRootCoordinates().transformFrom(it, matrix) }
        }
    }
}
