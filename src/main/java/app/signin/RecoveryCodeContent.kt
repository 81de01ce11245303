/*
 * Draws small body text for kind 6 through the given composer; any other kind draws nothing, and
 * the flags value is not read here.
 */
package app.signin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.TextStyles
import v0.callComposable

/** Content lambdas; kind 6 shows a recovery code. */
class RecoveryCodeContent(private val text: String, private val kind: Int, private val flags: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            6 -> composer.callComposable { Text(text, style = TextStyles.BodySmall) }
        }
    }
}
