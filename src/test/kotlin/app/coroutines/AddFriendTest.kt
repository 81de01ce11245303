/*
 * Runs the add-friend action without any UI against the server that BackendTest starts, feeding it
 * its input and reading back the states it sets.
 */
package app.coroutines

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.api.BackendApi
import app.api.BackendTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The add-friend action (SuspendLambdaImpl kind 3) against stubs/StubServer.java: a friend's code, then one no one has. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AddFriendTest {
    companion object {
        /**
         * Uses BackendTest's companion to start the server and sets backend.url once for the
         * class, since BackendTest's setUp does not run here.
         */
        @BeforeClass @JvmStatic fun start() { BackendTest.startServer(); System.setProperty("backend.url", BackendTest.url) }
        @AfterClass @JvmStatic fun stop() = BackendTest.stopServer()
    }

    @Test
    fun addsAFriendByCodeAndReportsAnUnknownCode() = runBlocking(Dispatchers.IO) {
        BackendApi.appContext = ApplicationProvider.getApplicationContext<Application>()
        // Registering on the same phone again switches its session, so Ann's code is read before
        // Bob signs in.
        val annCode = BackendApi.register("Ann").profile.friendCode
        BackendApi.register("Bob") // this phone is now Bob's
        var refreshed = 0
        val input = mutableStateOf<Any?>(annCode)
        val message = mutableStateOf<Any?>(null)
        val failed = mutableStateOf<Any?>(null)
        // busy starts true, as when the action has just been started; both runs expect it to be
        // false afterwards.
        val busy = mutableStateOf<Any?>(true)
        val add = SuspendLambdaImpl({ refreshed++ }, input, message, failed, busy, 3)
        add.invoke(null)
        // On success, message names the friend, failed is false, the input is cleared, busy ends
        // and refresh runs once.
        assertEquals(listOf("Added Ann", false, "", false, 1), listOf(message.value, failed.value, input.value, busy.value, refreshed))
        // a code no one has: the server's message, the entry stays for correcting, no refresh
        input.value = "ZZZZ-ZZZZ"
        busy.value = true
        add.invoke(null)
        assertEquals(listOf("No one has that friend code.", true, "ZZZZ-ZZZZ", false, 1),
            listOf(message.value, failed.value, input.value, busy.value, refreshed))
    }
}
