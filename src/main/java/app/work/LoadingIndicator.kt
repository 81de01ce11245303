package app.work

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.AppTheme
import v0.callComposable

/** A small spinning progress ring (the leaderboard's refresh while a board is on screen). */
object LoadingIndicator {
    @JvmStatic fun show(modifier: Modifier, composer: Composer, changed: Int) = composer.callComposable {
        CircularProgressIndicator(modifier, Color(AppTheme.ColorAccent.toULong()), strokeWidth = 2.dp)
    }
}
