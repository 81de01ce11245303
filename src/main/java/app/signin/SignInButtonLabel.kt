package app.signin

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.Icons

/** Content of the sign-in button: icon and label. */
@Composable
internal fun SignInButtonLabel(
    // When true, display signing in label. Set false to display default label.
    signingIn: Boolean,
    label: String,
) {
    // With the 10 dp spacer, the text starts 30 dp after the start of the icon.
    Icon(rememberVectorPainter(Icons.GoogleG), Modifier.size(20.dp))
    // Spacing between icon and text
    Spacer(Modifier.width(10.dp))
    // While signingIn is true, the passed label is ignored and the fixed text is shown instead.
    Text(
        if (signingIn) {
            "Signing in..."
        } else {
            label
        },
        style = TextStyle(
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            fontSize = 15.sp,
            lineHeight = 20.sp,
        ),
    )
}
