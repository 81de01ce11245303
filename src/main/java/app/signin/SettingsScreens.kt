/*
 * Builds the settings screen and the account dialogs it opens. Settings takes its switch values
 * from the shared preferences file, the event-log flow and BackendApi's profile and config flows.
 * On entry it fetches the config once, and also the profile when a token exists but no profile is
 * loaded. Its rows hand StateAction a tag for one shared mode state, and AccountDialogs, composed
 * after the screen, picks the dialog from that state's string value. Each dialog then runs its
 * backend task through launchWithSnackbar. The busy flag, error message and input string are
 * shared by every dialog and the export row, while the new recovery code and the Google conflict
 * each open their own dialog whenever their state is non-null.
 */
@file:Suppress("UNCHECKED_CAST")

package app.signin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import app.api.AuthRepository
import app.ui.TextStyles
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.api.BackendApi
import app.api.BasicCredentials
import app.coroutines.ComposeActionFunction
import app.coroutines.ScrollActionFunction
import app.coroutines.SettingsStateSetter
import app.credentials.actions.DispatchFunction
import app.credentials.actions.StateAction
import app.stats.EventLog
import app.ui.AppTheme
import com.valvaza.net.AppConfig
import kotlinx.coroutines.CoroutineScope

/**
 * A composable slot as the dialog helpers below take it: a title-less piece of dialog content or a
 * button.
 */
private typealias Slot = @Composable () -> Unit
/**
 * Casts one of the lambda objects built below to a slot; the cast does not check what the object
 * draws.
 */
private fun slot(content: Any): Slot = content as Slot

/**
 * Settings: counting (overlay, the accessibility service), privacy and data (policy, crash reports,
 * export, delete history), the event log, and the account with its dialogs.
 */
@Composable
internal fun Settings(count: Int, onClose: () -> Unit, onOpenSignIn: () -> Unit, onOpenDisclosure: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // Mode 0 is Context.MODE_PRIVATE, the same "app" file NoticeActions writes its dismissed
    // update code to.
    val prefs = remember { context.getSharedPreferences("app", 0) }
    // A key that is not stored yet reads as true; the value is held as Any? and cast back to
    // Boolean at its switch row.
    val overlay = remember { mutableStateOf<Any?>(prefs.getBoolean("overlay", true)) }
    val crashReports = remember { mutableStateOf<Any?>(prefs.getBoolean("crash_reports", true)) }
    val eventLog by EventLog.enabled.collectAsState()
    val profile by BackendApi.getProfileFlow().collectAsState()
    val config by BackendApi.configFlow.collectAsState()
    // The accessibility check runs again only when count changes, so the On/Off status keeps its
    // value until the caller passes a new count.
    val serviceOn = remember(count) { isAccessibilityServiceEnabled(context) }
    // The open dialog (the tags of StateAction 14-24), its busy flag, its message and its input.
    val mode = remember { mutableStateOf<Any?>(null) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val input = remember { mutableStateOf("") }
    val newCode = remember { mutableStateOf<String?>(null) }
    val conflict = remember { mutableStateOf<BasicCredentials?>(null) }
    // Keyed on Unit, this runs once each time Settings enters composition. runCatching swallows
    // failures, so the screen still draws with AppConfig.defaultConfig and no profile.
    LaunchedEffect(Unit) {
        runCatching { BackendApi.fetchConfig() }
        // The profile read here is the value collected when the effect starts.
        if (BackendApi.token != null && profile == null) runCatching { BackendApi.refreshProfile() }
    }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) { SettingsUtils.SectionTitle("Settings") }
                ActionDialogContent(6, onClose)
            }
            NavigationActions.SectionHeaderRow("Counting")
            SwitchRow("Counter overlay", overlay.value as Boolean, SettingsStateSetter(overlay, 7) as (Boolean) -> Unit,
                "Today's count over the apps it counts")
            NavigationActions.SettingRow("How counting works", true, onOpenDisclosure) {
                NavigationActions.StatusText(if (serviceOn) "On" else "Off", if (serviceOn) AppTheme.ColorGreen else AppTheme.ColorYellow)
            }
            NavigationActions.SettingRow("Accessibility settings", true, SettingsClicks(context, 2)) {}
            NavigationActions.SettingRow("App settings", true, SettingsClicks(context, 1)) {}
            NavigationActions.SectionHeaderRow("Privacy and data")
            NavigationActions.SettingRow("Privacy policy", true, SettingsClicks(context, 0)) {}
            SwitchRow("Crash reports", crashReports.value as Boolean, DispatchFunction(8, context, crashReports) as (Boolean) -> Unit,
                "Send a report when the app crashes. Off deletes the ones not sent yet.")
            // This row uses the same busy and error states as the account dialogs, so export is
            // disabled while a dialog action runs, and dialog buttons show "Working..." during an
            // export.
            NavigationActions.SettingRow("Export my data", !busy.value, {
                NavigationActions.launchAction(scope, busy, error, snackbar, false, SuspendAction(context))
            }) {}
            NavigationActions.SettingRow("Delete history", true, StateAction(mode, 24)) {}
            NavigationActions.SectionHeaderRow("Debug tools")
            // The switch shows EventLog.enabled, so its position changes only when that flow emits
            // after setScrollTrackingEnabled.
            SwitchRow("Event log", eventLog, { setScrollTrackingEnabled(context, it) }, "Records what the counting service sees, to report a problem")
            NavigationActions.SettingRow("Share the event log", true, SettingsClicks(context, 4)) {}
            NavigationActions.SettingRow("Delete the event log", true, SettingsClicks(context, 5)) {}
            NavigationActions.SectionHeaderRow("Account")
            val p = profile
            // With no profile, only the sign-in and recovery rows show. The recovery row appears
            // in both branches.
            if (p == null) {
                NavigationActions.SettingRow("Sign in", true, onOpenSignIn) {}
                NavigationActions.SettingRow("Recover with a code", true, StateAction(mode, 16)) {}
            } else {
                // Until fetchConfig has delivered a config, the profile rows use the default one.
                val cfg = config ?: AppConfig.defaultConfig
                // The email row's tag depends on the profile: 17 when no email login is attached,
                // 18 when one is.
                NavigationActions.ProfileScreen(p, cfg, busy.value, StateAction(mode, 14), StateAction(mode, 15),
                    StateAction(mode, if (p.email == null) 17 else 18), StateAction(mode, 19),
                    LinkGoogleAction(cfg, busy, context, snackbar, conflict, scope, error), StateAction(mode, 21))
                NavigationActions.SettingRow("Recover with a code", true, StateAction(mode, 16)) {}
                if (p.email != null) NavigationActions.SettingRow("Remove email login", true, StateAction(mode, 20)) {}
                NavigationActions.SettingRow("Sign out other phones", true, StateAction(mode, 22)) {}
                NavigationActions.SettingRow("Delete account", true, StateAction(mode, 23)) {}
            }
        }
        // The host sits over the bottom of the scrolling column, and every snackbar from this
        // screen and its dialogs shows there.
        SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter).padding(16.dp), defaultSnackbar)
    }
    // Composed outside the Box, after it, and given the same fallback config and the profile's
    // email (null when signed out or without email).
    AccountDialogs(mode, busy, error, input, newCode, conflict, profile?.email, config ?: AppConfig.defaultConfig, scope, snackbar)
}

/** The dialog [mode] names; each closes through [NavigationActions.closeDialog](mode, error, input). */
@Composable
private fun AccountDialogs(
    mode: MutableState<Any?>, busy: MutableState<Boolean>, error: MutableState<String?>, input: MutableState<String>,
    newCode: MutableState<String?>, conflict: MutableState<BasicCredentials?>,
    email: String?, config: AppConfig, scope: CoroutineScope, snackbar: SnackbarHostState,
) {
    val context = LocalContext.current
    // Read once per composition. The lambdas built below capture this value and are rebuilt when
    // busy changes and the dialogs recompose.
    val b = busy.value
    // A tap outside or back closes the dialog, except while its action runs.
    val onDismiss = { if (!NavigationActions.isEmailValid(busy)) { mode.value = null; error.value = null } }
    val cancel = slot(CancelButtonLambda(mode, error, input, 0))
    // Every dialog task goes through launchWithSnackbar with the shared scope, busy, error and
    // snackbar and the flag true.
    val launch = { task: suspend () -> Unit -> NavigationActions.launchWithSnackbar(scope, busy, error, snackbar, true, task) }
    // Shows the shared error text under each dialog; the resend action also uses it for its
    // notice.
    val message: Slot = { NavigationActions.MessageText(error.value, currentComposer, 0) }
    // The confirm button: "Working..." while busy, then a tap does nothing.
    fun confirm(label: String, enabled: Boolean = true, color: Long = AppTheme.ColorAccent, action: () -> Any?): Slot = {
        NavigationActions.textButton(if (b) "Working..." else label, null, { if (!b && enabled) action() },
            if (enabled && !b) color else AppTheme.ColorGrey, currentComposer, 0, 2)
    }
    // Lays out a dialog body in order: the text, any extra slots, then the message line.
    fun body(text: String, vararg more: Slot): Slot = { Text(text, style = TextStyles.Display); more.forEach { it() }; message() }
    @Composable
    fun InputDialog(title: String, label: String, hint: String, action: String, valid: (Any?) -> Any?, format: (String) -> String, submit: (String) -> Unit) =
        NavigationActions.ConfirmDialog(title, onDismiss, confirm(action, valid(input.value) == true) { submit(input.value) }, {
            // Each edit passes through format before it is stored in input. The field is disabled
            // while busy.
            OutlinedTextField(input.value, { input.value = format(it) }, Modifier.fillMaxWidth(), !b, label = { Text(label) },
                placeholder = { Text(hint) }, singleLine = true, colors = NavigationActions.fieldColors(currentComposer))
            message()
        }, cancel)
    // Matches the mode state against strings; null or any unmatched value shows none of these
    // dialogs.
    when (mode.value) {
        "rename" -> InputDialog("Rename", "Display name", "e.g. Sam", "Save", UiLambda(16), { it }) { launch(LinkAccountCoroutine(it, mode, error, input, 0)) }
        "recover" -> InputDialog("Recover with a code", "Recovery code", "XXXX-XXXX-XXXX-XXXX", "Recover",
            ScrollActionFunction(1, null, Any::class.java, "", "", 0, 2), ScrollActionFunction(1, null, Any::class.java, "", "", 0, 1) as (String) -> String) {
            launch(CodeSubmitTask(it, snackbar, mode, error, input, null, 0))
        }
        "delete" -> InputDialog("Delete account", "Type DELETE", "DELETE", "Delete", UiLambda(15), { it }) {
            launch(AccountActions(snackbar, mode as MutableState<String?>, error as MutableState<Boolean>, input as MutableState<String?>, 3))
        }
        "newcode" -> NavigationActions.ConfirmDialog("New recovery code", onDismiss,
            confirm("Create code", color = AppTheme.ColorGreen) { launch(LinkAccountCoroutine(mode, error, input, newCode)) },
            body("Your current recovery code stops working. You'll see the new one once, so be ready to save it."), cancel)
        "addEmail" -> {
            // Remembered inside this branch, so the password is dropped when the dialog closes and
            // starts empty the next time.
            val password = remember { mutableStateOf("") }
            // The Add button and the password field's action both run this submit.
            val submit = { launch(AddEmailAction(input.value, password.value, config, snackbar, mode as MutableState<String>, error as MutableState<String>, input)) }
            NavigationActions.ConfirmDialog("Add email login", onDismiss, confirm("Add", action = submit), body(
                "Sign in with this email and password on a new phone." + if (config.requiresVerification) " We'll email you a 6-digit code to confirm the address." else "",
                { NavigationActions.EmailField(input.value, { input.value = it }, null, !b, 0, {}, currentComposer, 0, 20) },
                { NavigationActions.PasswordField(password.value, { password.value = it }, "Password", true, null, !b, 0, submit, currentComposer, 3456, 80) }), cancel)
        }
        "verify" -> {
            // Verifies, closes the dialog through refreshAccount, then shows the snackbar.
            // showSnackbar suspends until the snackbar goes away, so it comes last.
            val verify = { code: Any? ->
                launch {
                    BackendApi.verifyEmail(code as String)
                    Screens.refreshAccount(mode, error, input)
                    snackbar.showSnackbar("Email verified")
                }
            }
            // The server mails a new code when the email is attached again without a password.
            val resend = { launch { BackendApi.attachEmail(email ?: "", null); error.value = "New code sent. Use the newest one." } }
            // Verify is enabled only when not busy and the input is exactly 6 characters: "12345"
            // keeps it disabled, while "123456" enables it.
            NavigationActions.ConfirmDialog("Verify email", onDismiss, slot(VerifyButtonLambda(b, !b && input.value.length == 6, verify, input)), body(
                "We sent a 6-digit code to $email. It can take a minute, and check your spam folder.",
                { NavigationActions.PrimaryButton(input.value, { input.value = it }, null, !b, 0, ConditionalAction(0, verify, input, !b), currentComposer, 0, 20) },
                { NavigationActions.SecondaryButton("Send a new code", resend, null, !b, 0L, currentComposer, 6) }), cancel)
        }
        "password" -> {
            // The current password goes in the shared input and the new one in this local state,
            // which is dropped when the branch leaves composition.
            val password = remember { mutableStateOf("") }
            val submit = { launch(ChangePasswordAction(input.value, password.value, snackbar, mode as MutableState<String?>, error, input as MutableState<String?>)) }
            NavigationActions.ConfirmDialog("Change password", onDismiss, confirm("Change", action = submit), body("",
                { NavigationActions.PasswordField(input.value, { input.value = it }, "Current password", false, null, !b, 6, {}, currentComposer, 1576320, 16) },
                { NavigationActions.PasswordField(password.value, { password.value = it }, "New password", true, null, !b, 0, submit, currentComposer, 3456, 80) }), cancel)
        }
        "removeEmail" -> NavigationActions.ConfirmDialog("Remove email login", onDismiss, confirm("Remove", action = ConfirmAction(snackbar, mode, error, input, scope, busy, 0)),
            body("You won't be able to sign in with this email and password any more."), cancel)
        "unlinkGoogle" -> NavigationActions.ConfirmDialog("Unlink Google", onDismiss, confirm("Unlink") {
            // Unlinks first and calls checkPlayServices next, then closes the dialog through
            // refreshAccount, so the snackbar follows the closed dialog.
            launch {
                BackendApi.unlinkGoogle()
                AuthRepository.checkPlayServices(context)
                Screens.refreshAccount(mode, error, input)
                snackbar.showSnackbar("Google unlinked")
            }
        }, body("You won't be able to sign in with Google any more."), cancel)
        "logout" -> NavigationActions.ConfirmDialog("Sign out other phones", onDismiss, confirm("Sign out", action = ConfirmAction(snackbar, mode, error, input, scope, busy, 2)),
            body("Any other phone using this account is signed out. This phone stays signed in."), cancel)
        "history" -> NavigationActions.ConfirmDialog("Delete history", onDismiss, confirm("Delete", action = ConfirmAction(snackbar, mode, error, input, scope, busy, 1)),
            body("Every counted day on this phone, and on the server when you're signed in."), cancel)
    }
    // Shown whenever a new code is set, on its own and alongside any mode dialog.
    newCode.value?.let { code ->
        val copied = remember(code) { mutableStateOf<Any?>(false) }
        // Its dismiss action does nothing, so a tap outside or back cannot close it. Only the
        // button clears newCode.
        NavigationActions.ConfirmDialog("Your recovery code", {}, { ActionDialogContent(4) { newCode.value = null } },
            slot(ComposeActionFunction(context, code, copied, 2)), {})
    }
    // Shown while conflict holds the other account's credentials. The second button clears
    // conflict, and the first launches ShowSignedInAs with it.
    conflict.value?.let { other ->
        NavigationActions.ConfirmDialog("Google account in use", onDismiss,
            { NavigationActions.ConfirmButtons({ launch(ShowSignedInAs(other, snackbar, conflict)) }, { conflict.value = null }) },
            body("This Google account belongs to ${other.username}. Switch to it, or stay signed in here."), {})
    }
}
