@file:Suppress("UNCHECKED_CAST")

package app.signin

import androidx.compose.foundation.background
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth as fillWidth
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.contentType
import app.credentials.actions.CredentialActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v0.callComposable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.AlertDialog
import app.theme.ColorGrey
import com.valvaza.net.AppConfig
import com.valvaza.net.Profile
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.stats.InputChecks
import app.stats.RankedEntry
import app.stats.TextTruncator
import app.theme.ColorNavy
import app.theme.ColorTeal
import app.theme.ColorWhite
import app.ui.AppTheme
import app.ui.TextStyles
import com.valvaza.data.AppDay
import com.valvaza.data.BoardEntry
import com.valvaza.data.Day
import java.time.LocalDate

/** Shared pieces of the app's screens. */
object NavigationActions {

    /**
     * One day of the history list: its label, videos and time, and a bar against the average
     * (yellow at the average). Selected, it shows the apps, most videos first.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun DayRow(day: Day, today: LocalDate, averagePerDay: Double, selected: Boolean, onClick: () -> Unit) {
        val videos = day.totalVideos()
        val progress = if (averagePerDay > 0) (videos / (2 * averagePerDay)).toFloat().coerceIn(0f, 1f) else if (videos > 0) 1f else 0f
        Column(
            Modifier.fillMaxWidth().padding(vertical = 3.dp)
                .background(if (selected) ColorTeal else Color.Transparent, RoundedCornerShape(6.dp))
                .selectable(selected, role = Role.Button, onClick = onClick)
                .padding(horizontal = 10.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(formatDateLabel(day.parseDate(), today), Modifier.weight(1f), style = TextStyles.Label.copy(color = ColorWhite))
                Text("${formatNumber(videos)} videos · ${formatDuration(day.totalSeconds())}", style = TextStyles.Display)
            }
            Box(Modifier.fillMaxWidth().height(4.dp).background(ColorNavy, RoundedCornerShape(2.dp))) {
                Box(Modifier.fillMaxWidth(progress).height(4.dp)
                    .background(Color(AppTheme.colorForProgress(progress).toULong()), RoundedCornerShape(2.dp)))
            }
            if (selected) {
                if (day.apps.isEmpty()) Text("Nothing counted this day", style = TextStyles.Caption)
                day.apps.entries.sortedWith(AppDayDescendingComparator() as Comparator<Map.Entry<*, AppDay>>).forEach { (app, d) ->
                    Row(Modifier.fillMaxWidth()) {
                        Text(appName(app.toString()), Modifier.weight(1f), style = TextStyles.Caption)
                        Text("${formatNumber(d.videos)} videos · ${formatDuration(d.seconds)}", style = TextStyles.Caption)
                    }
                }
            }
        }
    }

    // Shared dialog, field and button members (also called from the lowered Java files: their
    // trailing ints are the composer's changed flags and the $default mask of the optional ones).

    /** A dialog's text button; its label is [ButtonLabel] in [color] (the label style's own by default). */
    @JvmStatic
    fun textButton(text: String, description: String?, onClick: () -> Unit, color: Long, composer: Composer, changed: Int, default: Int) =
        composer.callComposable { DialogButton(text, onClick, if (default and 8 != 0) Color.Unspecified.value.toLong() else color, description) }

    @JvmStatic
    fun ActionButton(text: String, description: String?, onClick: () -> Unit, color: Long, composer: Composer, changed: Int, default: Int) =
        textButton(text, description, onClick, color, composer, changed, default)

    @JvmStatic
    fun LoadingButton(text: String, description: String?, onClick: () -> Unit, color: Long, composer: Composer, changed: Int, default: Int) =
        textButton(text, description, onClick, color, composer, changed, default)

    /** Outlined full-width button (label via [OutlinedButtonContent]). */
    @JvmStatic
    fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, color: Long, composer: Composer, changed: Int) =
        composer.callComposable {
            OutlinedButton(onClick, (modifier ?: Modifier).fillWidth().height(48.dp), enabled, RoundedCornerShape(6.dp),
                ButtonDefaults.outlinedButtonColors(contentColor = ColorWhite, disabledContentColor = c(AppTheme.ColorGrey)),
                content = OutlinedButtonContent(null, text, enabled, color) as @Composable RowScope.() -> Unit)
        }

    @JvmStatic
    fun StatusCard(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, color: Long, composer: Composer, changed: Int) =
        SecondaryButton(text, onClick, modifier, enabled, color, composer, changed)

    /** The screen's main full-width button; off while not [enabled] or [busy] ("Working..."). */
    @JvmStatic
    fun NumberField(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, busy: Boolean, composer: Composer, changed: Int, default: Int) =
        composer.callComposable { app.signin.ActionButton(if (busy) "Working..." else text, onClick, (modifier ?: Modifier).fillWidth(), enabled && !busy) }

    /** Email field: label "Email", autofill username/email, [onImeAction] on the keyboard action (Next by default). */
    @JvmStatic
    fun EmailField(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, imeAction: Int, onImeAction: () -> Unit,
                   composer: Composer, changed: Int, default: Int) =
        composer.callComposable {
            InputField(value, onValueChange, (modifier ?: Modifier).semantics { contentType = ContentType.Username + ContentType.EmailAddress },
                enabled, ime(imeAction, default and 16 != 0, ImeAction.Next), onImeAction, KeyboardType.Email,
                label = CredentialActionHandler(13) as @Composable () -> Unit)
        }

    @JvmStatic
    fun SettingsTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, imeAction: Int, onImeAction: () -> Unit,
                          composer: Composer, changed: Int, default: Int) =
        EmailField(value, onValueChange, modifier, enabled, imeAction, onImeAction, composer, changed, default)

    /** The 6-digit code field ("6-digit code", "123456"); [onDone] on the keyboard action. */
    @JvmStatic
    fun PrimaryButton(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, imeAction: Int, onDone: () -> Unit,
                      composer: Composer, changed: Int, default: Int) =
        composer.callComposable {
            InputField(value, onValueChange, modifier ?: Modifier, enabled, ime(imeAction, default and 16 != 0, ImeAction.Done), onDone,
                KeyboardType.NumberPassword, label = CredentialActionHandler(16) as @Composable () -> Unit,
                placeholder = CredentialActionHandler(17) as @Composable () -> Unit)
        }

    @JvmStatic
    fun SettingsTextFieldOutlined(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, imeAction: Int, onDone: () -> Unit,
                                  composer: Composer, changed: Int, default: Int) =
        PrimaryButton(value, onValueChange, modifier, enabled, imeAction, onDone, composer, changed, default)

    /**
     * Password field with the show/hide toggle; [isNew] marks a new password (autofill, and "8 to 128 characters"
     * until it has that length, then "Looks good"). Keyboard action Done by default.
     */
    @JvmStatic
    fun PasswordField(value: String, onValueChange: (String) -> Unit, label: String, isNew: Boolean, modifier: Modifier?, enabled: Boolean, imeAction: Int,
                      onImeAction: () -> Unit, composer: Composer, changed: Int, default: Int) =
        composer.callComposable {
            val visible = remember { mutableStateOf<Any?>(false) }
            InputField(value, onValueChange, (modifier ?: Modifier).semantics { SemanticsSelectedSetter(isNew)(this) }, enabled,
                ime(imeAction, default and 64 != 0, ImeAction.Done), onImeAction, KeyboardType.Password, label = { Text(label) },
                supporting = if (!isNew) null else CredentialActionHandler(if (InputChecks.isValidPassword(value)) 15 else 14) as @Composable () -> Unit,
                trailing = PasswordVisibilityContent(visible, 0) as @Composable () -> Unit,
                hidden = visible.value != true)
        }

    @JvmStatic
    fun SettingsItem(value: String, onValueChange: (String) -> Unit, label: String, isNew: Boolean, modifier: Modifier?, enabled: Boolean, imeAction: Int,
                     onImeAction: () -> Unit, composer: Composer, changed: Int, default: Int) =
        PasswordField(value, onValueChange, label, isNew, modifier, enabled, imeAction, onImeAction, composer, changed, default)

    /** The app's colours for every text field. */
    @JvmStatic
    fun fieldColors(composer: Composer): TextFieldColors {
        val content: @Composable () -> TextFieldColors = {
            OutlinedTextFieldDefaults.colors(
                focusedTextColor = ColorWhite, unfocusedTextColor = ColorWhite, disabledTextColor = c(AppTheme.ColorGrey),
                cursorColor = c(AppTheme.ColorAccent), focusedBorderColor = c(AppTheme.ColorAccent), unfocusedBorderColor = c(AppTheme.ColorGrey),
                focusedLabelColor = c(AppTheme.ColorAccent), unfocusedLabelColor = c(AppTheme.ColorGrey),
                focusedPlaceholderColor = c(AppTheme.ColorGrey), unfocusedPlaceholderColor = c(AppTheme.ColorGrey),
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> TextFieldColors).invoke(composer, 0)
    }

    /** A small muted line (a footnote). */
    @JvmStatic
    fun InfoText(text: String, composer: Composer, changed: Int) = composer.callComposable { Text(text, style = TextStyles.Caption) }

    /** The error or info line under a form; nothing for null. */
    @JvmStatic
    fun MessageText(text: String?, composer: Composer, changed: Int) =
        composer.callComposable { if (text != null) Text(text, style = TextStyles.Label, color = c(AppTheme.ColorAccent)) }

    /**
     * Runs [block] in [scope]: [busy] while it runs, [error] cleared first; a failure's message goes to [error]
     * when [showInline], else to a snackbar on [snackbar].
     */
    @JvmStatic
    fun launchAction(scope: CoroutineScope, busy: MutableState<Boolean>, error: MutableState<String?>, snackbar: SnackbarHostState, showInline: Boolean,
                     block: suspend () -> Unit) {
        busy.value = true
        error.value = null
        scope.launch { runSignInTask(block, showInline, snackbar, error, busy) }
    }

    @JvmStatic
    fun launchWithSnackbar(scope: CoroutineScope, busy: MutableState<Boolean>, error: MutableState<String?>, snackbar: SnackbarHostState,
                           showInline: Boolean, block: suspend () -> Unit) = launchAction(scope, busy, error, snackbar, showInline, block)

    /**
     * A sign-in form's submit: the keyboard goes away, [error] and [info] are cleared, then [block] runs as in
     * [launchAction] with its failure shown inline. [result] is the state the block itself sets (the step or info).
     */
    @JvmStatic
    fun launchTask(focusManager: FocusManager, scope: CoroutineScope, busy: MutableState<Boolean>, error: MutableState<String?>, info: MutableState<String?>,
                   @Suppress("UNUSED_PARAMETER") result: MutableState<*>, block: suspend () -> Unit) {
        focusManager.clearFocus()
        info.value = null
        launchAction(scope, busy, error, SnackbarHostState(), true, block)
    }

    @JvmStatic
    fun isBusy(busy: MutableState<Boolean>): Boolean = busy.value

    /** A dialog's dismiss check: true while [busy]. */
    @JvmStatic
    fun isEmailValid(busy: MutableState<Boolean>): Boolean = isBusy(busy)

    /** Moves the sign-in flow to [newStep] and clears its two message lines. */
    @JvmStatic
    fun setSignInStep(step: MutableState<SignInStep>, error: MutableState<String?>, info: MutableState<String?>, newStep: SignInStep) {
        step.value = newStep
        error.value = null
        info.value = null
    }

    @JvmStatic
    fun copyToClipboard(context: Context, label: String, text: String) =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(label, text))

    // --- Settings and its account dialogs ---

    /** Closes an account dialog: no dialog, no message, an empty input. */
    @JvmStatic
    fun closeDialog(mode: MutableState<*>, error: MutableState<*>, input: MutableState<*>) {
        (mode as MutableState<Any?>).value = null
        (error as MutableState<Any?>).value = null
        (input as MutableState<Any?>).value = ""
    }

    /** An account dialog: [title], the [text] body, the [confirm] and [dismiss] buttons; [onDismiss] on a tap outside or back. */
    @JvmStatic
    @Composable
    fun ConfirmDialog(title: String, onDismiss: () -> Unit, confirm: @Composable () -> Unit, text: @Composable () -> Unit, dismiss: @Composable () -> Unit) =
        AlertDialog(onDismiss, confirm, dismissButton = dismiss, title = { Text(title, style = TextStyles.Body) },
            text = { Column(verticalArrangement = Arrangement.spacedBy(10.dp)) { text() } }, containerColor = ColorNavy)

    /** A settings line: [title], then [trailing]; a tap runs [onClick] while [enabled]. */
    @JvmStatic
    @Composable
    fun SettingRow(title: String, enabled: Boolean, onClick: () -> Any?, trailing: @Composable () -> Unit) =
        Row(Modifier.fillMaxWidth().heightIn(min = 48.dp).clickable(enabled, role = Role.Button) { onClick() }.padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), style = if (enabled) TextStyles.Display else TextStyles.Display.copy(color = ColorGrey))
            trailing()
        }

    /** A coloured status word ("Verified", "Linked"); [color] is a packed Color. */
    @JvmStatic
    @Composable
    fun StatusText(text: String, color: Long) = Text(text, style = TextStyles.CaptionStrong.copy(color = Color(color.toULong())))

    @JvmStatic
    @Composable
    fun SectionHeaderRow(title: String, modifier: Modifier = Modifier) = SettingsUtils.SectionLabel(title, modifier)

    /**
     * The account in Settings: name and friend code, then rename, a new recovery code, the email
     * (add or verify) and its password, and Google (link or unlink).
     */
    @JvmStatic
    @Composable
    fun ProfileScreen(profile: Profile, config: AppConfig, busy: Boolean, onRename: () -> Any?, onNewCode: () -> Any?, onEmail: () -> Any?,
                      onPassword: () -> Any?, onLinkGoogle: () -> Any?, onUnlinkGoogle: () -> Any?) = Column {
        Text(profile.displayName, style = TextStyles.Body)
        Text("Friend code ${profile.friendCode}", style = TextStyles.Caption)
        SettingRow("Rename", !busy, onRename) {}
        SettingRow("New recovery code", !busy, onNewCode) {}
        if (config.emailEnabled || profile.email != null) {
            val email = profile.email
            SettingRow(email ?: "Add email login", !busy && (email == null || !profile.emailVerified), onEmail,
                if (email == null) ({}) else VerifiedStatusLambda(profile, 0) as @Composable () -> Unit)
            if (email != null) SettingRow("Change password", !busy, onPassword) {}
        }
        if (config.googleEnabled || profile.googleLinked) {
            SettingRow(if (profile.googleLinked) "Unlink Google" else "Link Google", !busy,
                if (profile.googleLinked) onUnlinkGoogle else onLinkGoogle, VerifiedStatusLambda(profile, 1) as @Composable () -> Unit)
        }
    }

    /** The Google-conflict choice: switch to the other account, or stay here. */
    @JvmStatic
    @Composable
    fun ConfirmButtons(onSwitch: () -> Unit, onStay: () -> Unit) = Row {
        DialogButton("Stay here", onClick = onStay)
        DialogButton("Switch", onClick = onSwitch, color = AppTheme.ColorAccent)
    }

    /** A leaderboard row: place ("–" without one), name cut to 24 characters, videos and time; [removable] adds the trash button. */
    @JvmStatic
    @Composable
    fun RankedEntryRow(entry: RankedEntry, removable: Boolean, onRemove: (BoardEntry) -> Any?) {
        val e = entry.entry
        Row(
            Modifier.fillMaxWidth().background(if (e.isMe) ColorTeal else Color.Transparent, RoundedCornerShape(6.dp))
                .padding(start = 10.dp, top = 6.dp, bottom = 6.dp).heightIn(min = 48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(entry.place?.let { formatNumber(it) } ?: "–", Modifier.width(36.dp), style = TextStyles.LabelStrong)
            Column(Modifier.weight(1f).semantics(mergeDescendants = true) {}) {
                Text(TextTruncator.display(e.displayName) + if (e.isMe) " (you)" else "", maxLines = 1, style = TextStyles.Label.copy(color = ColorWhite))
                Text("${formatNumber(e.videos)} videos · ${formatDuration(e.seconds)}", style = TextStyles.Caption)
            }
            if (removable) IconButton({ onRemove(e) }, Modifier.semantics { contentDescription = "Remove ${e.displayName}" }) {
                CredentialActionHandler(21)(currentComposer, 0)
            }
        }
    }

    /** ButtonContent's restart: one of ActionDialogContent's dialog actions by [variant]. */
    @JvmStatic
    @Composable
    fun ActionRow(variant: Int, onClick: () -> Unit) = ActionDialogContent(variant, onClick)

    /** ScreenActionContent's restart: a coloured text, as StatusText. */
    @JvmStatic
    @Composable
    fun SectionTitle(text: String, color: Long) = StatusText(text, color)

    /** ToggleContent's restarts: Screens.SignInScreen's (onBack, onSignedIn) body. */
    @JvmStatic
    @Composable
    fun ToggleSetting(onBack: () -> Unit, onSignedIn: (Any?) -> Any?) = SignIn(onBack, onSignedIn)

    @JvmStatic
    @Composable
    fun ToggleSettingAlt(onBack: () -> Unit, onSignedIn: (Any?) -> Any?) = SignIn(onBack, onSignedIn)

    /** DualButtonContent's other restart: Screens.DisclosureScreen's (onAccept, onBack) body. */
    @JvmStatic
    @Composable
    fun DismissButtons(onAccept: () -> Unit, onBack: () -> Unit) = Disclosure(onAccept, onBack)
}

/** A SocialApp's name as shown: "TIKTOK" -> "Tiktok". */
internal fun appName(name: String) = name.lowercase().replaceFirstChar { it.titlecase() }

private fun c(color: Long) = Color(color.toULong())

private fun ime(value: Int, useDefault: Boolean, default: ImeAction) =
    if (useDefault) default else listOf(ImeAction.Next, ImeAction.Done, ImeAction.Go, ImeAction.Search, ImeAction.Send).firstOrNull { it.hashCode() == value } ?: default

/** The form fields' common outlined text field. */
@Composable
private fun InputField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, imeAction: ImeAction, onImeAction: () -> Unit,
    keyboardType: KeyboardType, label: @Composable () -> Unit, placeholder: (@Composable () -> Unit)? = null,
    supporting: (@Composable () -> Unit)? = null, trailing: (@Composable () -> Unit)? = null, hidden: Boolean = false,
) = OutlinedTextField(
    value, onValueChange, modifier.fillWidth(), enabled, label = label, placeholder = placeholder, trailingIcon = trailing, supportingText = supporting,
    visualTransformation = if (hidden) PasswordVisualTransformation() else VisualTransformation.None,
    keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
    keyboardActions = KeyboardActions(onAny = ActionCallback(onImeAction, 0) as KeyboardActionScope.() -> Unit),
    singleLine = true, shape = RoundedCornerShape(6.dp), colors = NavigationActions.fieldColors(currentComposer),
)

/** A dialog's text button, the label drawn by [ButtonLabel]; [description] when given is its spoken name. */
@Composable
fun DialogButton(text: String, onClick: () -> Unit, color: Long = Color.Unspecified.value.toLong(), description: String? = null) =
    TextButton(onClick, if (description == null) Modifier else Modifier.semantics { contentDescription = description },
        content = ButtonLabel(text, color) as @Composable RowScope.() -> Unit)

/** An icon in the app's text colour. */
@Composable
fun AppIcon(icon: ImageVector, contentDescription: String?) = Icon(icon, contentDescription, tint = ColorWhite)
