/*
 * Shows a character counter for text against a limit of 24, or shows an override message when one
 * is set. StayHereButton wraps a DialogStateAction in a "Stay here" button.
 */
package app.signin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import java.text.BreakIterator
import java.text.NumberFormat
import app.ui.AppTheme

@Composable
fun CharCountContent(text: MutableState<String>, countText: MutableState<String?>) {
    val text1 = text
    val countText1 = countText
    run {
        // Count user-perceived characters rather than UTF-16 units
        val trimmed = text1.value.trim()
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(trimmed)
        var length = 0
        while (iterator.next() != BreakIterator.DONE) {
            length++
        }
        // The muted colour appears only when there is no override and the length is at most 24. A
        // 25th character, or any override text, switches it to the accent colour.
        Text(text = (countText1.value ?: "${NumberFormat.getIntegerInstance().format(length)} / 24"), color = Color((if (countText1.value == null && length <= 24) AppTheme.Muted else AppTheme.Accent).toULong()))
    }
}

@Composable
fun StayHereButton(first: MutableState<Any?>, second: MutableState<Any?>) {
    // The action is rebuilt only when first changes, because it is keyed on first alone.
    val onClick = remember(first) { DialogStateAction(second, first, 6) }
    DialogButton("Stay here", onClick = onClick)
}
