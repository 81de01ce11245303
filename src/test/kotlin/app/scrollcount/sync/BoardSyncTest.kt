/*
 * Calls BoardSyncCoroutine.refreshBoard twice on the IO dispatcher. The first call, made with a
 * registered account, fills the board state, leaves the error null and sets loaded. The second
 * call, with backend.url pointing at a port where nothing answers, shows that the failure path
 * keeps the previous board and resets refreshing.
 */
package app.scrollcount.sync

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.api.BackendApi
import app.api.BackendTest
import app.core.AppContext
import app.stats.DayStore
import app.stats.Period
import board.LoadError
import board.LoadErrorKind
import com.valvaza.data.BoardEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** refreshBoard against stubs/StubServer.java: upload, then the all-time board; offline gives a LoadError. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BoardSyncTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = BackendTest.startServer()
        @AfterClass @JvmStatic fun stop() = BackendTest.stopServer()
    }

    @Test
    fun refreshLoadsTheAllTimeBoardAndReportsOffline() = runBlocking(Dispatchers.IO) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        BackendApi.appContext = app
        AppContext.ctx = app
        // DayStore is initialised before the refresh, which works with the locally stored day
        // counts.
        DayStore.init(app)
        System.setProperty("backend.url", BackendTest.url)
        BackendApi.register("Ann")
        val board = mutableStateOf<List<BoardEntry>?>(null)
        val refreshing = mutableStateOf(false)
        val error = mutableStateOf<LoadError?>(null)
        val loaded = mutableStateOf(false)
        val sync = BoardSyncCoroutine()
        // Period.ALL selects the all-time board. The same state objects are passed to both calls,
        // so the second call's effect on them can be checked.
        sync.refreshBoard(board, refreshing, error, app, mutableStateOf(Period.ALL), loaded)
        assertEquals(null, error.value)
        assertEquals(listOf("Ann"), board.value!!.map { it.displayName })
        assertEquals(true, loaded.value)
        // Nothing listens on loopback port 1, so the connection fails and the error kind becomes
        // OFFLINE.
        System.setProperty("backend.url", "http://127.0.0.1:1")
        sync.refreshBoard(board, refreshing, error, app, mutableStateOf(Period.ALL), loaded)
        assertEquals(LoadErrorKind.OFFLINE, error.value!!.kind)
        // A failed refresh leaves the last loaded board in place instead of clearing it.
        assertEquals(listOf("Ann"), board.value!!.map { it.displayName })
        // refreshing is reset on the failure path too.
        assertEquals(false, refreshing.value)
    }
}
