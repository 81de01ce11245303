package x

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import v0.callComposable

object c_2 {
    /** BoxWithConstraints(modifier, contentAlignment, content) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Modifier?, alignment: Alignment?, content: Any, composer: Composer, changed: Int) = composer.callComposable {
        BoxWithConstraints(modifier ?: Modifier, alignment ?: Alignment.TopStart, content = content as @Composable BoxWithConstraintsScope.() -> Unit)
    }
}
