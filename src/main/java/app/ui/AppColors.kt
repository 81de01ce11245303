package app.ui

import androidx.compose.ui.graphics.Color

/** Snackbar colours (SharedSlots), from the AppTheme palette; the scroll-progress bar's colors: the green-yellow-accent gradient and the light indicator line. */
object AppColors {
    val snackbarBackground = Color(AppTheme.ColorSlate.toULong())
    val snackbarText = Color(AppTheme.ColorWhite.toULong())
    val snackbarAction = Color(AppTheme.ColorAccent.toULong())
    @JvmField val gradientStart = AppTheme.ColorGreen
    @JvmField val gradientMiddle = AppTheme.ColorYellow
    @JvmField val gradientEnd = AppTheme.ColorAccent
    @JvmField val indicator = AppTheme.ColorWhite
}
