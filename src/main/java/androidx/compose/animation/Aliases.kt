package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import v0.callComposable

object a_2 {
    /** AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content), with the caller's composer */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(targetState: Any?, modifier: Modifier?, transitionSpec: Any, contentAlignment: Alignment?, label: String, contentKey: Any?,
        content: Any, composer: Composer, changed: Int) = composer.callComposable {
        AnimatedContent(targetState, modifier ?: Modifier, transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
            contentAlignment ?: Alignment.TopStart, label, contentKey as ((Any?) -> Any?)? ?: { it }, content as @Composable AnimatedContentScope.(Any?) -> Unit)
    }
}
