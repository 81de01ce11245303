package app.theme

import androidx.compose.ui.graphics.Color
import app.ui.AppTheme

// The palette and face ComponentsKt names, as Compose values of app.ui.AppTheme's.
private fun c(packed: Long) = Color(packed.toULong())
val ColorAccent = c(AppTheme.ColorAccent)
val ColorGrey = c(AppTheme.ColorGrey)
val ColorWhite = c(AppTheme.ColorWhite)
val ColorOnAccent = c(AppTheme.ColorBlack)
val ColorMuted = c(AppTheme.ColorGunmetal)
val ColorNavy = c(AppTheme.ColorSlate)
val ColorTeal = c(AppTheme.ColorCharcoal)
val AppFontFamily = AppTheme.BarlowFamily
