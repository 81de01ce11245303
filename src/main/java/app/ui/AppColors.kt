package app.ui

/** The scroll-progress bar's colors: the green-yellow-accent gradient and the light indicator line. */
object AppColors {
    @JvmField val gradientStart = AppTheme.ColorGreen
    @JvmField val gradientMiddle = AppTheme.ColorYellow
    @JvmField val gradientEnd = AppTheme.ColorAccent
    @JvmField val indicator = AppTheme.ColorWhite
}
