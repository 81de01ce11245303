package app.signin

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import v0.callComposable

/** material3 Icon(icon, description, modifier, tint) sized [size] dp; mask bit 2 keeps the modifier's default, bit 4 the icon's own size */
fun AllowlistDomainRow(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, size: Float, composer: Composer, changed: Int, mask: Int) =
    composer.callComposable {
        val m = if (mask and 4 == 0 && modifier != null) modifier else Modifier
        Icon(icon, description, if (mask and 16 == 0) m.size(size.dp) else m, Color(tint.toULong()))
    }
