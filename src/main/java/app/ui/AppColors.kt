package app.ui

import androidx.compose.ui.graphics.Color

/** Snackbar colours (SharedSlots), from the AppTheme palette. */
object AppColors {
    val snackbarBackground = Color(AppTheme.ColorSlate.toULong())
    val snackbarText = Color(AppTheme.ColorWhite.toULong())
    val snackbarAction = Color(AppTheme.ColorAccent.toULong())
}
