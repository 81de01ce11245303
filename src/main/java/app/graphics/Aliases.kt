/*
 * Calls rememberVectorPainter from code that holds a Composer rather than a composable scope.
 */
package app.graphics

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** rememberVectorPainter(image), with the caller's composer */
@Suppress("UNCHECKED_CAST")
fun rasterIcon(image: ImageVector, composer: Composer): VectorPainter {
    val f: @androidx.compose.runtime.Composable () -> VectorPainter = { rememberVectorPainter(image) }
    // The composable lambda is cast to its (Composer, Int) form and invoked with the caller's
    // composer and changed flags of 0.
    return (f as (Composer, Int) -> VectorPainter).invoke(composer, 0)
}
