package cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** SurfaceCard without a modifier; the colour packed */
object SettingsCard {
    @JvmStatic @Composable
    fun show(color: Long, content: @Composable () -> Unit) = app.signin.SurfaceCard(Color(color.toULong()), content = content)
}
