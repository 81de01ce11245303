/*
 * Tests the delayed friend removal at the SyncFlows level. remove() repeats the UI's steps: it
 * cancels any pending job for the id, adds the id to selectedFlow, recomputes resultFlow, and
 * launches SuspendAction kind 3 in SyncFlows.scope, keeping the job in SyncFlows.cache. The main
 * looper's clock only moves inside runMain, so the job's wait passes under the test's control.
 * Cancelling in time clears the id from the flows. Letting the job finish ends the friendship at
 * the stub, empties the cache and leaves the id in enabledFlow.
 */
package app.credentials.actions

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.BackendApi
import app.api.BackendTest
import app.api.SyncFlows
import app.core.AppContext
import java.time.Duration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Removing a friend (SuspendAction kind 3, launched the way RemoveFriendReference does) against stubs/StubServer.java:
 * undone within five seconds nothing reaches the server; left alone the friend is removed there and stays hidden. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FriendRemovalTest {
    companion object {
        /**
         * Points BackendApi calls at the stub for the whole class.
         */
        @BeforeClass @JvmStatic fun start() { BackendTest.startServer(); System.setProperty("backend.url", BackendTest.url) }
        @AfterClass @JvmStatic fun stop() = BackendTest.stopServer()
    }

    /**
     * Reads a user's friend ids from the stub's state dump, bypassing anything the app has cached.
     */
    private fun friendsOf(id: String) = runBlocking { Json.parseToJsonElement(BackendApi.request("GET", "/_stub/state")) }
        .jsonObject["users"]!!.jsonObject[id]!!.jsonObject["friends"]!!.jsonArray.map { it.jsonPrimitive.content }

    /** Lets the main looper run (and its clock move on by [ms]) until [done]. */
    private fun runMain(ms: Long, done: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    private fun remove(id: String) {
        // A job already pending for this id is cancelled first, so only one removal per id waits
        // at a time.
        SyncFlows.cache.remove(id)?.let { (it as kotlinx.coroutines.Job).cancel() }
        SyncFlows.selectedFlow.update { it + id }
        SyncFlows.refreshResult()
        // Kept by id so Undo can cancel it, and so completion shows up as the cache becoming
        // empty.
        SyncFlows.cache[id] = SyncFlows.scope.launch(block = SuspendAction(id, null, 3))
    }

    @Test fun removeFriendWithUndo() {
        val app: Context = ApplicationProvider.getApplicationContext()
        BackendApi.appContext = app
        AppContext.ctx = app
        val bob = runBlocking { BackendApi.register("Bob") }.profile
        val ann = runBlocking { BackendApi.register("Ann") }.profile
        runBlocking { BackendApi.addFriend(bob.friendCode) }
        assertEquals(listOf(bob.id), friendsOf(ann.id))

        remove(bob.id)
        // The id is in the result set straight after remove, before any server call, so the friend
        // is hidden at once.
        assertTrue(bob.id in SyncFlows.resultFlow.value as Set<*>)
        // After 4 s the wait is still running, so the cancel below counts as an undo in time.
        runMain(4_000) { true }
        (SyncFlows.cache[bob.id] as kotlinx.coroutines.Job).cancel() // Undo
        runMain(0) { SyncFlows.cache.isEmpty() }
        assertFalse(bob.id in SyncFlows.selectedFlow.value)
        assertFalse(bob.id in SyncFlows.resultFlow.value as Set<*>)
        // Moving well past five seconds shows the cancelled job never fires late.
        runMain(5_000) { true }
        assertEquals(listOf(bob.id), friendsOf(ann.id))

        remove(bob.id)
        // 5 001 ms just passes the wait. The loop then keeps idling until the network call
        // finishes and the job leaves the cache.
        runMain(5_001) { SyncFlows.cache.isEmpty() }
        assertEquals(emptyList<String>(), friendsOf(ann.id))
        assertEquals(setOf(bob.id), SyncFlows.enabledFlow.value)
        assertTrue(SyncFlows.selectedFlow.value.isEmpty())
        assertTrue(bob.id in SyncFlows.resultFlow.value as Set<*>)
    }
}
