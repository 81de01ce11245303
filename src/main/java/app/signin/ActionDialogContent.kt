/*
 * Picks one dialog action control from an integer variant and passes the same onClick into it.
 * Text variants go through DialogButton, and icon variants are clickable boxes built here.
 */
package app.signin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.Icons
import app.ui.AppTheme

@Composable
fun ActionDialogContent(variant: Int, onClick: () -> Unit) {
    // Any variant not listed, including negative numbers and numbers above 6, falls through to the
    // settings icon.
    when (variant) {
        0, 1, 2, 5 ->
            DialogButton("Cancel", onClick = onClick)
        3 ->
            DialogButton("Later", onClick = onClick)
        4 ->
            DialogButton("I've saved it", onClick = onClick, color = AppTheme.Accent)
        // Each icon variant gets a touch area at least 48dp wide and exactly 48dp tall, and
        // Role.Button lets accessibility services report it as a button.
        6 ->
            Box(
                modifier = Modifier
                    .widthIn(min = 48.dp)
                    .height(48.dp)
                    .clickable(role = Role.Button, onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                AppIcon(Icons.Close, "Close settings")
            }
        else ->
            Box(
                modifier = Modifier
                    .widthIn(min = 48.dp)
                    .height(48.dp)
                    .clickable(role = Role.Button, onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                AppIcon(Icons.Settings, "Settings")
            }
    }
}
