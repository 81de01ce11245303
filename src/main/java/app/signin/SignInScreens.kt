@file:Suppress("UNCHECKED_CAST")

package app.signin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.api.BackendApi
import app.coroutines.ComposeActionFunction
import app.coroutines.ScrollActionFunction
import app.core.AppContext
import app.stats.InputChecks
import app.theme.ColorWhite
import app.ui.AppTheme
import app.ui.TextStyles

private fun codeFormat(kind: Int) = ScrollActionFunction(1, null, Any::class.java, "code", "code(Ljava/lang/String;)Ljava/lang/Object;", 0, kind)

/** The sign-in screen's steps; [onSignedIn] gets the signed-in name (or id) once a session is stored. */
@Composable
internal fun SignIn(onBack: () -> Unit, onSignedIn: (Any?) -> Any?) {
    val context = LocalContext.current
    val focus = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val composer = currentComposer
    val config by BackendApi.configFlow.collectAsState()
    LaunchedEffect(Unit) { BackendApi.fetchConfig() }
    val step = rememberSaveable { mutableStateOf(SignInStep.SIGN_IN) }
    val email = rememberSaveable { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val recovery = remember { mutableStateOf("") }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val info = remember { mutableStateOf<String?>(null) }
    val googleBusy = remember { mutableStateOf(false) }
    val ageConfirmed = remember { mutableStateOf(AppContext.ctx.getSharedPreferences("app", 0).getLong("age_confirmed_at", 0L) > 0L) }
    val askAge = remember { mutableStateOf(false) }
    val pendingId = remember { mutableStateOf<String?>(null) }
    val pendingCode = remember { mutableStateOf<String?>(null) }
    val copied = remember { mutableStateOf(false) }
    val signedIn: (String?) -> Unit = { onSignedIn(it) }
    val run: (suspend () -> Unit) -> Unit = { NavigationActions.launchTask(focus, scope, busy, error, info, step, it) }
    val stepBack = AuthStepAction(step, error, info, 5)
    BackHandler { if (step.value == SignInStep.SIGN_IN) onBack() else stepBack() }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        when (step.value) {
            SignInStep.SIGN_IN -> {
                SettingsUtils.SectionTitle("Sign in with email")
                val signIn = {
                    if (InputChecks.isValidEmail(email.value) && password.value.isNotEmpty() && !busy.value)
                        run(LinkAccountCoroutine(email, password, signedIn, null, 3))
                }
                NavigationActions.EmailField(email.value, { email.value = it }, null, !busy.value, 0, ClearStateAction(focus, 0) as () -> Unit, composer, 0, 20)
                NavigationActions.PasswordField(password.value, { password.value = it }, "Password", false, null, !busy.value, 0, signIn, composer, 0, 80)
                NavigationActions.MessageText(error.value, composer, 0)
                NavigationActions.NumberField("Sign in", signIn, null, InputChecks.isValidEmail(email.value) && password.value.isNotEmpty(), busy.value, composer, 0, 4)
                NavigationActions.textButton("Forgot password?", null, AuthStepAction(step, error, info, 1) as () -> Unit, AppTheme.ColorAccent, composer, 0, 2)
                val clientId = config?.googleClientId
                if (clientId != null) {
                    val google = AgeConfirmationCheck(config!!, scope, busy, googleBusy, ageConfirmed, error, context, signedIn, pendingId, pendingCode)
                    OutlinedButton({ if (ageConfirmed.value) google() else askAge.value = true }, Modifier.fillMaxWidth().height(48.dp),
                        enabled = !busy.value && !googleBusy.value, shape = RoundedCornerShape(6.dp)) {
                        SignInButtonLabel(googleBusy.value, "Sign in with Google")
                    }
                    if (askAge.value) AlertDialog(
                        onDismissRequest = { askAge.value = false },
                        text = { Text("Google sign-in is for people 13 and older. Are you 13 or older?", style = TextStyles.DisplayEmphasis) },
                        confirmButton = { DialogButton("I'm 13 or older", { askAge.value = false; ageConfirmed.value = true; google() }, AppTheme.ColorAccent) },
                        dismissButton = { DialogButton("", { askAge.value = false }) },
                    )
                }
                SettingsUtils.SectionTitle("Move an account to this phone")
                OutlinedTextField(recovery.value, { recovery.value = codeFormat(1)(it) as String }, Modifier.fillMaxWidth(), !busy.value,
                    label = { Text("Recovery code") }, placeholder = { Text("XXXX-XXXX-XXXX-XXXX") }, singleLine = true,
                    shape = RoundedCornerShape(6.dp), colors = NavigationActions.fieldColors(composer))
                val recoverValid = codeFormat(2)(recovery.value) as Boolean
                NavigationActions.StatusCard("Move account here", { if (recoverValid) run { signedIn(BackendApi.recoverWithCode(recovery.value).profile.displayName) } },
                    null, recoverValid && !busy.value, 0L, composer, 0)
            }
            SignInStep.FORGOT_EMAIL -> {
                SettingsUtils.SectionTitle("Reset your password")
                NavigationActions.InfoText("Enter your account's email. We'll send you a 6-digit code.", composer, 0)
                val send = SubmitIfValidAction(email, error, info, step, code, focus, scope, busy, error, 0) as () -> Unit
                NavigationActions.EmailField(email.value, { email.value = it }, null, !busy.value, 7, send, composer, 0, 4)
                NavigationActions.MessageText(error.value, composer, 0)
                NavigationActions.NumberField("Send code", send, null, InputChecks.isValidEmail(email.value), busy.value, composer, 0, 4)
            }
            SignInStep.FORGOT_RESET -> {
                SettingsUtils.SectionTitle("Choose a new password")
                val valid = InputChecks.isSixDigitCode(code.value) && InputChecks.isValidPassword(newPassword.value)
                val reset: (Any?) -> Any? = {
                    if (valid) run { signedIn(BackendApi.resetPassword(email.value, code.value, newPassword.value).displayName) }
                }
                val resend = { run { BackendApi.requestPasswordReset(email.value); info.value = "New code sent. Use the newest one." } }
                (CodeSentLambda(email.value, code, busy.value, valid, reset, "Only the newest code works, once.", info.value, resend) as @Composable () -> Unit)()
                NavigationActions.PasswordField(newPassword.value, { newPassword.value = it }, "New password", true, null, !busy.value, 0, { reset(null) }, composer, 0, 80)
                NavigationActions.MessageText(error.value, composer, 0)
                NavigationActions.NumberField("Reset password", { reset(null) }, null, valid, busy.value, composer, 0, 4)
            }
        }
        NavigationActions.textButton("Back", null, { if (step.value == SignInStep.SIGN_IN) onBack() else stepBack() }, 0L, composer, 0, 10)
    }

    // A new account made by Google sign-in: who is signed in and its recovery code, once.
    val newCode = pendingCode.value
    if (newCode != null) {
        val name = BackendApi.getProfileFlow().collectAsState().value?.displayName
        AlertDialog(
            onDismissRequest = {},
            title = { Text("Signed in as ${name ?: "a new account"}", style = TextStyles.Label.copy(color = ColorWhite)) },
            text = { Column(verticalArrangement = Arrangement.spacedBy(12.dp)) { (ComposeActionFunction(context, newCode, copied, 2) as @Composable () -> Unit)() } },
            confirmButton = { ActionDialogContent(4) { pendingCode.value = null; signedIn(pendingId.value) } },
        )
    }
}
