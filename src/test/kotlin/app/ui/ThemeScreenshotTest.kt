/*
 * Checks colorForProgress at three points, then composes sample text, icons and progress swatches
 * inside AppTheme.ThemedContent on a Robolectric activity with native graphics, and writes the
 * drawn window to a PNG. The body records the color scheme's primary color while it composes.
 * After setContent the main looper is idled, and the decor view is drawn to a bitmap and saved
 * under the screenshotDir property or target/screenshots. Only then is primary compared with the
 * accent.
 */
package app.ui

import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.view.drawToBitmap
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeScreenshotTest {
    @Test
    fun themeTextStylesAndIconsRender() {
        // colorForProgress: null is the text color, 0.5 pure yellow, 1 the accent
        assertEquals(AppTheme.ColorWhite, AppTheme.colorForProgress(null))
        assertEquals(AppTheme.ColorYellow, AppTheme.colorForProgress(0.5f))
        assertEquals(AppTheme.ColorAccent, AppTheme.colorForProgress(1f))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var primary = Color.Unspecified
        val body: @Composable () -> Unit = {
                primary = MaterialTheme.colorScheme.primary
                Column(Modifier.background(MaterialTheme.colorScheme.background)) {
                    Text("DISPLAY 1234", style = MaterialTheme.typography.bodyLarge)
                    Text("Caption muted", style = TextStyles.Caption)
                    Text("LABEL ACCENT", style = TextStyles.LabelAccent)
                    // AppTheme's colors are turned into a Compose Color through toULong and the
                    // Color(ULong) constructor.
                    Text("LABEL BOLD", style = TextStyles.Label, color = Color(AppTheme.ColorAccent.toULong()))
                    Text("BODY 42", style = TextStyles.Body)
                    Row {
                        for (icon in listOf(Icons.Today, Icons.Stats, Icons.Board, Icons.Settings, Icons.Crown, Icons.Flame, Icons.Copy, Icons.Check, Icons.GoogleG))
                            // GoogleG keeps its own colors because an Unspecified tint applies
                            // none; every other icon is tinted white.
                            Icon(icon, null, Modifier.size(32.dp), tint = if (icon === Icons.GoogleG) Color.Unspecified else Color(AppTheme.ColorWhite.toULong()))
                    }
                    Row {
                        // Swatches at 0, .25, .5, .75 and 1 show the progress ramp, whose midpoint
                        // and end the asserts above pin to yellow and the accent.
                        for (p in listOf(0f, .25f, .5f, .75f, 1f)) Box(Modifier.size(40.dp).background(Color(AppTheme.colorForProgress(p).toULong())))
                    }
                }
        }
        activity.setContent { AppTheme.ThemedContent(rememberComposableLambda(1, true, body), currentComposer, 0) }
        // Lets composition and layout run before the capture.
        ShadowLooper.idleMainLooper()
        val bitmap = activity.window.decorView.drawToBitmap()
        // mkdirs creates the output folder if it is missing.
        File(System.getProperty("screenshotDir", "target/screenshots")).apply { mkdirs() }.resolve("theme.png")
            .outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(Color(AppTheme.ColorAccent.toULong()), primary)
    }

}
