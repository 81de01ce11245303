/*
 * Tests the sign-in screen by itself under Robolectric, against a stub backend process started
 * once per class. Accounts are made through the client as if on another phone; clearing the
 * backend prefs afterwards leaves this phone signed out while the server keeps the account. A test
 * then types into fields, taps buttons, waits up to 15 s for text, and reads codes from the stub's
 * outbox. The screen reports through two callbacks: back increments a counter and sign-in stores
 * its value in signedIn, and the tests assert on both.
 */
package app.signin

import android.app.Application
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import app.api.BackendApi
import app.api.BackendTest
import app.core.AppContext
import app.ui.AppTheme
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubGoogleProvider

/** The sign-in screen on its own, against stubs/StubServer.java and the Google stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class, qualifiers = "w400dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {
    /**
     * One server process for every test in the class.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = BackendTest.startServer()
        @AfterClass @JvmStatic fun stop() = BackendTest.stopServer()
    }

    private val rule = createAndroidComposeRule<ComponentActivity>()
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Lazy, so it is first built inside a test body, after the rule chain has set backend.url and
     * the contexts.
     */
    private val backend by lazy { BackendTest() }
    /**
     * back counts calls to the screen's back callback; signedIn holds the value the screen passed
     * to its sign-in callback, and stays null until then.
     */
    private var back = 0
    private var signedIn: Any? = null

    /**
     * The server URL and both contexts are set before the compose rule starts the activity.
     */
    @get:Rule val chain: RuleChain = hostChain(rule) {
        System.setProperty("backend.url", BackendTest.url)
        AppContext.ctx = app
        BackendApi.appContext = app
    }

    private fun show() {
        // The sign-in callback stores its argument and returns it unchanged.
        val screen: @Composable () -> Unit = { Screens.SignInScreen({ back++ }, { signedIn = it; it }, currentComposer, 0) }
        rule.setContent { AppTheme.ThemedContent(rememberComposableLambda(5, true, screen), currentComposer, 0) }
    }

    /** An account made on another phone: registered there, then this phone's prefs are cleared. */
    private fun otherPhone(name: String, email: String? = null): String {
        // With an email, the account also gets an email login whose password is secret123.
        val reg = backend.call { BackendApi.register(name) }
        if (email != null) backend.call { BackendApi.attachEmail(email, "secret123") }
        // Clearing the prefs drops this phone's session; the account stays on the server.
        BackendApi.getPrefs().edit().clear().commit()
        return reg.recoveryCode
    }

    /**
     * Scrolls first, since a field can sit below the visible part of the form.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label)).performScrollTo()
    /**
     * Replaces the field's whole text, so typing into a field again overwrites it instead of
     * appending.
     */
    private fun type(label: String, text: String) = field(label).performTextReplacement(text)
    private fun node(text: String): SemanticsNodeInteraction = rule.onNodeWithText(text).performScrollTo()
    private fun click(text: String) = node(text).performClick()
    private fun tap(text: String) = rule.onNodeWithText(text).performClick() // in a dialog
    /**
     * Substring match, so a message can be waited for by its first words.
     */
    private fun waitFor(text: String) = rule.waitUntil(15_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    /**
     * Passes only when the callback's value equals the name and the client holds a token.
     */
    private fun signedInAs(name: String) {
        rule.waitUntil(15_000) { signedIn != null }
        assertEquals(name, signedIn)
        assertNotNull(BackendApi.token)
    }
    /**
     * The newest message to that address, so after a resend this is the code that should work.
     */
    private fun lastCode(email: String) = Json.parseToJsonElement(backend.call { BackendApi.request("GET", "/_stub/outbox") }).jsonArray
        .last { it.jsonObject["to"]!!.jsonPrimitive.content == email }.jsonObject["code"]!!.jsonPrimitive.content

    private fun shot(name: String) {
        rule.waitForIdle()
        val view = android.view.WindowManagerGlobal.getInstance().let { it.getRootView(it.viewRootNames.last()) }
        File(System.getProperty("screenshotDir", "target/screenshots")).apply { mkdirs() }.resolve("$name.png")
            .outputStream().use { view.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * A nanoTime-based address keeps each run's account apart from earlier ones on the same
     * server.
     */
    @Test fun emailSignIn() {
        val email = "ann${System.nanoTime()}@example.com"
        otherPhone("Ann", email)
        show()
        // Sign in stays disabled while the fields are empty and again while the email is
        // malformed.
        node("Sign in").assertIsNotEnabled()
        type("Email", "not-an-email")
        type("Password", "secret123")
        node("Sign in").assertIsNotEnabled()
        // The uppercased email is left in place through the successful sign-in, so the account
        // must be found regardless of case.
        type("Email", email.uppercase())
        type("Password", "wrong-one")
        // Showing the password swaps the toggle's description to Hide password, which is then used
        // to hide it again.
        rule.onNodeWithContentDescription("Show password").performClick()
        shot("signin-0-password-shown")
        rule.onNodeWithContentDescription("Hide password").performClick()
        click("Sign in")
        waitFor("Wrong email or password.")
        shot("signin-1-wrong-password")
        type("Password", "secret123")
        click("Sign in")
        signedInAs("Ann")
    }

    /**
     * Requests a code, resends it, then resets the password with the newest code.
     */
    @Test fun forgotPasswordResetWithTheNewestCode() {
        val email = "bo${System.nanoTime()}@example.com"
        otherPhone("Bo", email)
        show()
        click("Forgot password?")
        // An incomplete address keeps Send code disabled.
        type("Email", "bo@")
        node("Send code").assertIsNotEnabled()
        type("Email", email)
        shot("signin-2-forgot-email")
        click("Send code")
        waitFor("We sent a 6-digit code to $email")
        click("Send a new code")
        waitFor("New code sent. Use the newest one.")
        val newest = lastCode(email)
        // Picks a code certain to differ from the newest: if the newest were 000000, this types
        // 111111, otherwise 000000.
        type("6-digit code", if (newest == "000000") "111111" else "000000")
        // A five-character password shows the length hint and keeps Reset disabled; node() throws
        // when the text is missing, so it also checks the text exists.
        type("New password", "short")
        node("8 to 128 characters")
        node("Reset password").assertIsNotEnabled()
        type("New password", "brand-new-pass")
        node("Looks good")
        click("Reset password")
        waitFor("That code isn't right.")
        type("6-digit code", newest)
        shot("signin-3-forgot-reset")
        click("Reset password")
        signedInAs("Bo")
        // After the reset has signed in, clearing the prefs and logging in with the new password
        // shows that the server stored it.
        BackendApi.getPrefs().edit().clear().commit()
        assertEquals("Bo", backend.call { BackendApi.loginWithEmail(email, "brand-new-pass") }.displayName)
    }

    /**
     * The age question should appear only on the first Google sign-in, and a returning Google
     * account should sign in straight away.
     */
    @Test fun googleNewAndExistingAccountAgeAskedOnce() {
        StubGoogleProvider.register(app)
        val prefs = app.getSharedPreferences("app", 0)
        // With no stored age confirmation, the first tap must ask for the user's age.
        prefs.edit().remove("age_confirmed_at").commit()
        // The Google provider reads this property; with cancel the account choice is abandoned
        // after the age answer, which is still saved, and nobody is signed in.
        System.setProperty("stub.google.account", "cancel")
        show()
        waitFor("Sign in with Google") // the button comes with the server's config
        click("Sign in with Google")
        shot("signin-5-age-question")
        tap("I'm 13 or older")
        assertTrue(prefs.getLong("age_confirmed_at", 0) > 0)
        rule.waitUntil(15_000) { rule.onAllNodes(hasText("Sign in with Google")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(null, signedIn)
        // An empty value makes the provider find no account and show the error.
        System.setProperty("stub.google.account", "")
        click("Sign in with Google")
        waitFor("No Google account on this phone.")
        val sub = "g-${System.nanoTime()}"
        // A fresh id with a display name makes a new account, which then shows its recovery code.
        System.setProperty("stub.google.account", "$sub:Gina")
        click("Sign in with Google")
        waitFor("Signed in as Gina")
        shot("signin-4-google-new-account")
        tap("I've saved it")
        rule.waitUntil(15_000) { signedIn != null }
        val id = signedIn
        signedIn = null
        // Signing in again with the same Google account after clearing the session must give back
        // the same value.
        BackendApi.getPrefs().edit().clear().commit()
        click("Sign in with Google") // the same Google account again: no age question, no code
        rule.waitUntil(15_000) { signedIn != null }
        assertEquals(id, signedIn)
    }

    /**
     * Moves an account to this phone with its recovery code.
     */
    @Test fun recoveryCodeMovesTheAccount() {
        val code = otherPhone("Cy")
        show()
        // A partial code keeps the button disabled.
        type("Recovery code", code.take(10))
        node("Move account here").assertIsNotEnabled()
        // A well-formed code that matches no account is rejected by the server.
        type("Recovery code", "zzzz zzzz zzzz zzzz")
        click("Move account here")
        waitFor("That recovery code doesn't match any account.")
        // The real code, lowercased and without dashes, is accepted, so the input must be
        // normalised before it is matched.
        type("Recovery code", code.lowercase().replace("-", ""))
        node("Move account here").assertIsEnabled()
        click("Move account here")
        signedInAs("Cy")
    }

    /**
     * Goes forward two steps and back again, then leaves the screen twice.
     */
    @Test fun backWithinTheStepsThenOut() {
        show()
        click("Forgot password?")
        type("Email", "dee${System.nanoTime()}@example.com")
        click("Send code")
        waitFor("We sent a 6-digit code")
        // System back from the code step returns to the email step, where Send code shows again.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() } // system back: one step
        node("Send code")
        click("Back") // the Back button: to the sign-in step
        node("Forgot password?")
        click("Back")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // Only the two exits from the first step reach the callback: the Back button there and the
        // system back after it.
        assertEquals(2, back)
    }
}
