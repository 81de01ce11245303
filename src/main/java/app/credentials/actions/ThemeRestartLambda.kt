/*
 * Re-runs a composable when it restarts: kind 2 calls AppTheme.ThemedContent with the stored
 * content lambda, and other kinds do nothing.
 */
package app.credentials.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import v0.b_2
import app.ui.AppTheme

/** Restart lambdas of lowered composables; kind 2 restarts AppTheme.ThemedContent. */
class ThemeRestartLambda(private val a: Any?, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // The stored changed value gets its lowest bit set before b_2.w; the Int passed to
            // invoke plays no part.
            2 -> AppTheme.ThemedContent(a as ComposableLambda, composer, b_2.w(changed or 1))
        }
    }
}
