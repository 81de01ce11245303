package app.signin

import androidx.compose.runtime.Composer
import app.ui.TextStyles
import r2.a
import v0.R
/** Label of a dialog text button; an empty text shows "Cancel". */
class ButtonLabel(@JvmField val text: String, @JvmField val color: Long) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        rowScope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // Worked bits: changed = 16 gives (16 and 17) = 16, so only composer.skipToGroupEnd() runs, while
        // changed = 17 draws the label.
        if (composer.R(changed and 1, (changed and 17) != 16)) {
            // Only a zero-length text becomes "Cancel". Blank text such as " " is shown as is.
            var string = if (text.length == 0) "Cancel" else text
            r0.r3_2.b(
                string,
                null,
                0L,
                0L,
                0L,
                0L,
                0,
                false,
                0,
                0,
                r2.p0_2.a(TextStyles.Label, color, 0L, null, null, 0L, 0L, null, 16777214),
                composer,
                0,
                0,
                131070
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
