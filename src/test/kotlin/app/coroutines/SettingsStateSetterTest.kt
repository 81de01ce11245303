/*
 * Drives SettingsStateSetter on a Robolectric application context. With index 7 the boolean goes
 * into the state, is saved under "overlay" in the "app" preferences, and is mirrored into
 * ScrollService.enabled. With index 1 the given text lands in the state.
 */
package app.coroutines

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.core.AppContext
import com.valvaza.service.ScrollService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class SettingsStateSetterTest {
    @Test
    fun overlayToggleIsSavedAndFieldSettersStoreText() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        AppContext.ctx = ctx
        val overlay = mutableStateOf<Any?>(true)
        SettingsStateSetter(overlay, 7)(false)
        assertEquals(false, overlay.value)
        // The read defaults to true, so a false here can only come from the setter writing the
        // key.
        assertFalse(ctx.getSharedPreferences("app", 0).getBoolean("overlay", true))
        assertFalse(ScrollService.enabled)
        SettingsStateSetter(overlay, 7)(true)
        // This read defaults to false, so passing shows that true was written rather than missing.
        assertTrue(ScrollService.enabled && ctx.getSharedPreferences("app", 0).getBoolean("overlay", false))
        val email = mutableStateOf<Any?>("")
        SettingsStateSetter(email, 1)("me@example.org")
        assertEquals("me@example.org", email.value)
    }
}
