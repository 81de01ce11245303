/*
 * Renders the recovery-code card inside the app theme under Robolectric with native graphics. It
 * then checks that the code is shown, and that pressing Copy code puts it on the clipboard and
 * relabels the button Copied.
 */
package app.coroutines

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.ui.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.RuleChain
import app.signin.hostChain
import androidx.activity.ComponentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecoveryCardTest {
    private val rule = createComposeRule()

    /** Registers ComponentActivity (the compose rule's host), which this app's manifest does not declare. */
    @get:Rule val chain: RuleChain = hostChain(rule)

    @Test
    fun cardShowsCodeAndCopiesIt() {
        // The copied flag is remembered here and handed to the card, and the card is invoked
        // directly with the current composer inside a Column.
        val body: @Composable () -> Unit = {
            val copied = remember { mutableStateOf(false) }
            val ctx = LocalContext.current
            Column { ComposeActionFunction(ctx, "ABCD-EFGH-IJKL-MNOP", copied, 2).invoke(currentComposer, 0) }
        }
        // rememberComposableLambda wraps body so that ThemedContent receives it as its content.
        rule.setContent { AppTheme.ThemedContent(rememberComposableLambda(2, true, body), currentComposer, 0) }
        rule.onNodeWithText("ABCD-EFGH-IJKL-MNOP").assertExists()
        rule.onNodeWithText("Copy code").performClick()
        // The rule waits for the UI to settle after the click, so the new label can be found.
        rule.onNodeWithText("Copied").assertExists()
        // The first clip item's text must be exactly the code shown.
        val clip = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!.primaryClip
        assertEquals("ABCD-EFGH-IJKL-MNOP", clip!!.getItemAt(0).text.toString())
    }
}
