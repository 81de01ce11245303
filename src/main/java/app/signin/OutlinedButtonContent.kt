/*
 * Draws the inside of an outlined button as row content: an optional tinted icon followed by an
 * 8-wide spacer, then the label text in TextStyles.Label. The icon is tinted with the given color
 * while enabled and with AppTheme.ColorSlate otherwise. The row scope argument is not read.
 */
package app.signin

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.AppTheme
import app.ui.TextStyles
import r0.r3_2
import app.ui.AppIcons
import androidx.compose.foundation.layout.o
import v0.R
import v0.p
import x.b

class OutlinedButtonContent(
    val icon: ImageVector?,
    val label: String,
    val enabled: Boolean,
    val color: Long
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(rowScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            val currentIcon = icon
            if (currentIcon == null) {
                // The icon and no-icon branches use adjacent replace-group keys, so the composer
                // treats the two layouts as different groups and does not reuse slots between
                // them.
                composer.startReplaceGroup(-1708933431)
            } else {
                composer.startReplaceGroup(-1708933430)
                AppIcons.TintedIcon(
                    currentIcon,
                    null,
                    null,
                    if (enabled) color else AppTheme.ColorSlate,
                    20,
                    composer,
                    24624,
                    4
                )
                x.c_2.b(androidx.compose.foundation.layout.d_2.o(Modifier, 8f), composer)
            }
            composer.p(false)
            // The label is drawn in both branches, after the icon and spacer when an icon is
            // present.
            r3_2.b(label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, TextStyles.Label, composer, 0, 12582912, 131070)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
