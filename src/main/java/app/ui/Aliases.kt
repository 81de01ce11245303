package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.signin.IconWithText
import v0.callComposable

/** TintedIcon: IconWithText in its lowered form, under the name the sign-in files use. */
object AppIcons {
    @JvmStatic
    fun TintedIcon(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, size: Int, composer: Composer, changed: Int, default: Int) =
        composer.callComposable { IconWithText(icon, description, modifier ?: Modifier, Color(tint.toULong()), size.dp) }
}
