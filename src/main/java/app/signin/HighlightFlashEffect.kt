/*
 * Animates the highlight level to the streak value. The duration depends on a shared flag, which
 * is cleared once the animation ends.
 */
package app.signin

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

// Slow animation while the flag is still set, fast once it has been cleared
internal class HighlightFlashEffect(
    private val streak: Int,
    private val highlightLevel: Animatable<Float, AnimationVector1D>,
    private val initialFlashFinished: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        highlightLevel.animateTo(
            streak.toFloat(),
            tween(durationMillis = if (initialFlashFinished.value) 1100 else 300, easing = FastOutSlowInEasing),
        )
        // Because this runs after the animation, only the first run can take 1100 ms; later runs
        // take 300 ms unless something sets the flag again.
        initialFlashFinished.value = false
    }
}
