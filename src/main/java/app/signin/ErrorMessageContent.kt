/*
 * Row content that shows a label-styled message after an optional 20dp icon. The icon is tinted
 * deep green when details are shown and grey otherwise.
 */
package app.signin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.AppTheme
import app.ui.TextStyles

@Composable
private fun RowScope.ErrorMessageContent(
    icon: Painter?,
    message: String,
    showDetails: Boolean,
) {
    // With no icon, the 8dp spacer is skipped as well, so the text starts at the row's start.
    if (icon != null) {
        IconWithText(
            icon = icon,
            contentDescription = null,
            tint = if (showDetails) AppTheme.ColorDeepGreen else AppTheme.ColorGrey,
            iconSize = 20.dp,
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
    Text(text = message, style = TextStyles.Label)
}
