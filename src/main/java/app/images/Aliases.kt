package app.images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import v0.callComposable

/** foundation Image(painter, contentDescription = null, modifier); the defaulted arguments are not passed */
fun ThemedGlyph(painter: Painter, modifier: Modifier?, alignment: Any?, contentScale: Any?, alpha: Float, composer: Composer, changed: Int) =
    composer.callComposable { Image(painter, null, modifier ?: Modifier) }
