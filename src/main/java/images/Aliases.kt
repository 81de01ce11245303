package images

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * DialogContent branch 3's library restart target (String, Painter, Modifier, Function3, Function0): no library function in
 * the build has that shape, and nothing constructs that branch.
 */
object PainterHost {
    @JvmStatic fun show(text: String, painter: Painter, modifier: Modifier, onError: Function3<*, *, *, *>, onDone: () -> Unit, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("DialogContent branch 3: library restart not identified")
}
