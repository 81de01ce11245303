package app.ui

import androidx.compose.ui.graphics.Color

/** The scroll-progress bar's colors: the green-yellow-accent gradient and the light indicator line. */
object AppColors {
    @JvmField val gradientStart = AppTheme.ColorGreen
    @JvmField val gradientMiddle = AppTheme.ColorYellow
    @JvmField val gradientEnd = AppTheme.ColorAccent
    @JvmField val indicator = AppTheme.ColorWhite
    /** Snackbar colours (SharedSlots), from the AppTheme palette. */
    val snackbarBackground = Color(AppTheme.ColorSlate.toULong())
    val snackbarText = Color(AppTheme.ColorWhite.toULong())
    val snackbarAction = Color(AppTheme.ColorAccent.toULong())
}
