package app.credentials.actions

import android.app.Application
import android.content.Context
import android.graphics.Color as AColor
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.test.core.app.ApplicationProvider
import app.api.CrashReportHandler
import app.core.AppContext
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DispatchFunctionTest {
    private val app: Context = ApplicationProvider.getApplicationContext<Context>().also { AppContext.ctx = it }
    private val crashes = File(app.filesDir, "crashes")
    private fun crash() = CrashReportHandler(app, null).uncaughtException(Thread.currentThread(), IllegalStateException("boom"))

    /** The crash-report toggle: off stores the setting, deletes the stored reports, and no new report is written; on again writes them. */
    @Test fun crashReportToggle() {
        val state = mutableStateOf<Any?>(true)
        val toggle = DispatchFunction(8, app, state)
        crash()
        assertEquals(1, crashes.list()!!.size)
        toggle(false)
        assertEquals(false, state.value)
        assertFalse(app.getSharedPreferences("app", 0).getBoolean("crash_reports", true))
        crash()
        assertEquals(0, crashes.list()!!.size)
        toggle(true)
        crash()
        assertTrue(app.getSharedPreferences("app", 0).getBoolean("crash_reports", false))
        assertEquals(1, crashes.list()!!.size)
    }

    private fun drawBar(progress: Float?): android.graphics.Bitmap {
        val image = ImageBitmap(300, 100)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(image), Size(300f, 100f)) {
            DispatchFunction(6, progress, mutableStateOf(0.5f))(this)
        }
        return image.asAndroidBitmap()
    }

    /** The scroll-progress bar: an 8 px green-to-accent bar centred in the height, a light line at the position; faint with no progress. */
    @Test fun progressBarDrawing() {
        val bar = drawBar(0.5f)
        val left = bar.getPixel(6, 50)
        assertTrue(AColor.green(left) > 180 && AColor.red(left) < 120) // green start of the gradient
        assertTrue(AColor.red(bar.getPixel(294, 50)) > 200 && AColor.green(bar.getPixel(294, 50)) < 120) // accent end
        assertEquals(0xFFF4F1EA.toInt(), bar.getPixel(150, 20)) // the indicator line spans the full height at 50 %
        assertEquals(0, AColor.alpha(bar.getPixel(60, 20))) // nothing above the bar
        assertEquals(0, AColor.alpha(bar.getPixel(60, 45)))
        assertTrue(AColor.alpha(drawBar(null).getPixel(60, 50)) in 50..80) // alpha 0.25 without progress
    }
}
