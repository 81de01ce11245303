/*
 * Registers an account on the test backend and attaches an email. It then submits codes through a
 * CallbackAdapter built with kind 3 on Dispatchers.Main. Each submit sets loading at once. The
 * suspend lambda's result ends up in the error state: a message on failure, null on success.
 */
package app.credentials.actions

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import app.api.BackendApi
import app.api.BackendTest
import app.core.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The verification-code submit (CallbackAdapter kind 3) against stubs/StubServer.java: a wrong code, then the mailed one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CodeSubmitTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = BackendTest.startServer()
        @AfterClass @JvmStatic fun stop() = BackendTest.stopServer()
    }

    @Test fun wrongThenRightCode() {
        val backend = BackendTest().apply { setUp() }
        val id = backend.call { BackendApi.register("Ann") }.profile.id
        backend.call { BackendApi.attachEmail("ann@example.com", "password1") }
        val loading = mutableStateOf(false)
        // Starts with an old message, so the final null shows that a successful submit clears it.
        val error = mutableStateOf<Any?>("old error")
        // Maps a failing verifyEmail to its exception message and a successful one to null, the
        // value the adapter stores as the error.
        val onSubmit: suspend (String) -> String? = { runCatching { BackendApi.verifyEmail(it) }.exceptionOrNull()?.message }
        val submit = CallbackAdapter(CoroutineScope(Dispatchers.Main), loading, error, onSubmit, 3)
        fun send(code: String) {
            submit(code)
            assertTrue(loading.value)
            val end = System.currentTimeMillis() + 30_000
            // The adapter's coroutine resumes on the main looper, which Robolectric only runs when
            // idled here. The 30 s limit keeps a stuck request from hanging the test.
            while (loading.value && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(2) }
        }

        send("000000")
        assertEquals("That code isn't right. Check the email and try again.", error.value)
        // The stub keeps sent mails at /_stub/outbox. The last one to this address holds the code
        // the server expects.
        val code = Json.parseToJsonElement(backend.call { BackendApi.request("GET", "/_stub/outbox") }).jsonArray
            .last { it.jsonObject["to"]!!.jsonPrimitive.content == "ann@example.com" }.jsonObject["code"]!!.jsonPrimitive.content
        send(code)
        assertNull(error.value)
        // The stub's state dump is read directly, so the verified flag reflects the server, not
        // the app.
        val user = Json.parseToJsonElement(backend.call { BackendApi.request("GET", "/_stub/state") }).jsonObject["users"]!!.jsonObject[id]!!
        assertEquals("true", user.jsonObject["email_verified"]!!.jsonPrimitive.content)
    }
}
