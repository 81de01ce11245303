package app.coroutines

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.core.AppContext
import app.scrollcount.UpdateInfo
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The update check against stubs/StubServer.java's /version (two servers: version 9, then 12). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class UpdateCheckTest {
    companion object {
        private val servers = mutableListOf<Process>()
        private fun start(code: Int): String {
            val p = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dstub.versionCode=$code",
                "-Dstub.versionName=1.0.$code", "stubs/StubServer.java", "0").start()
            servers += p
            return p.inputStream.bufferedReader().readLine().substringAfter("on ")
        }
        lateinit var v9: String
        lateinit var v12: String
        @BeforeClass @JvmStatic fun startServers() { v9 = start(9); v12 = start(12) }
        @AfterClass @JvmStatic fun stopServers() = servers.forEach { it.destroy() }
    }

    @Test
    fun offerAboveTheAppsVersionIsRememberedAndFetchedOncePerDay() = runBlocking {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        AppContext.ctx = ctx
        val prefs = ctx.getSharedPreferences("app", 0)
        val enabled = mutableStateOf(true)
        val pending = mutableStateOf<UpdateInfo?>(null)
        System.setProperty("backend.url", v9)
        UpdateChecker(enabled, pending).run(null)
        // a blank download URL falls back to the server's /download
        assertEquals(UpdateInfo(9, "1.0.9", "$v9/download"), pending.value)
        // within a day the server is not asked again: the other server's 12 is not seen
        System.setProperty("backend.url", v12)
        UpdateChecker(enabled, pending).run(null)
        assertEquals(9, pending.value!!.code)
        // a day later it is
        prefs.edit().putLong("update_checked_at", System.currentTimeMillis() - 86_400_001L).apply()
        UpdateChecker(enabled, pending).run(null)
        assertEquals(UpdateInfo(12, "1.0.12", "$v12/download"), pending.value)
        // a dismissed version is no longer offered; switched off, the check does nothing
        prefs.edit().putInt("update_dismissed", 12).apply()
        assertNull(UpdateChecker.loadUpdateInfo())
        enabled.value = false
        pending.value = null
        UpdateChecker(enabled, pending).run(null)
        assertNull(pending.value)
    }
}
