/*
 * Builds the Friends tab. Friends chooses one of four panel states from the backend address, the
 * sign-in token and the profile load. It provides one remembered FriendsTab through
 * LocalFriendsTab, so the panels share its coroutine scope, snackbar and join states. Joining,
 * adding a friend and refreshing the leaderboard all launch in that scope, so they survive
 * recomposition but end when Friends leaves the composition. DetailsPanel loads the board into its
 * own states through BoardSyncCoroutine, drops hidden users and ranks the rest with rankEntries.
 */
@file:Suppress("UNCHECKED_CAST")

package app.signin

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.api.BackendApi
import app.api.SyncFlows
import app.board.BoardEntryFunctions
import app.coroutines.ComposeActionFunction
import app.coroutines.SettingsStateSetter
import app.coroutines.SuspendLambdaImpl
import app.credentials.actions.CredentialActionHandler
import app.scrollcount.sync.BoardSyncCoroutine
import app.stats.Period
import app.stats.RankedEntry
import app.ui.AppTheme
import app.ui.Icons
import app.ui.TextStyles
import app.work.LoadingIndicator
import board.LoadError
import board.LoadErrorKind
import com.valvaza.data.BoardEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reinterprets the bits of a packed colour Long as the ULong that Color wraps.
 */
private fun c(color: Long) = Color(color.toULong())

/**
 * Gives an unchecked view of a typed state as MutableState<Any?>, for helpers that take untyped
 * states. Only values of the original type may be stored through it.
 */
private fun <T> any(state: MutableState<T>) = state as MutableState<Any?>

/** The invite text [shareCode] shares. */
fun codeMessage(code: String) = "Let's compare how much we scroll. Add me in Scroll Count with my friend code $code"

/**
 * Casts the BoardEntryFunctions instance for [kind] to a sort key; rankEntries compares by kinds
 * 1, 2 and 3, in that order.
 */
private fun key(kind: Int) = BoardEntryFunctions(kind) as (BoardEntry) -> Comparable<*>?

/**
 * Places on the leaderboard: fewest videos first, then the least time, then the name (case-blind); equal videos and time
 * share a place (1, 1, 3). Entries that have not synced lately (not active) get no place and come last.
 */
internal fun rankEntries(entries: List<BoardEntry>): List<RankedEntry> {
    // partition keeps the sorted order inside both lists, so idle entries also come out sorted.
    val (active, idle) = entries.sortedWith(compareBy(key(1), key(2), key(3))).partition { it.active }
    // Kept across iterations, so a tie keeps the previous place instead of taking i + 1.
    var place = 0
    return active.mapIndexed { i, e ->
        val before = active.getOrNull(i - 1)
        // Ties are only found between neighbours, so the sort must put equal videos and seconds
        // side by side. For example, (5 videos, 60 s), (5, 60), (5, 90), (8, 10) gives places 1,
        // 1, 3, 4.
        if (before == null || before.videos != e.videos || before.seconds != e.seconds) place = i + 1
        RankedEntry(place, e)
    } + idle.map { RankedEntry(null, it) }
}

/** What the Friends tab's panels share: its scope and snackbar, sign-in, and the join's states. */
internal class FriendsTab(
    val scope: CoroutineScope,
    val snackbar: SnackbarHostState,
    val onOpenSignIn: () -> Unit,
    val joining: MutableState<Boolean>,
    val name: MutableState<String>,
    val joinError: MutableState<String?>,
    val countText: MutableState<String?>,
    val recoveryCode: MutableState<String?>,
)

/**
 * There is no default, so reading it outside the provider in Friends throws. Static is enough
 * because the provided tab is remembered and never replaced.
 */
private val LocalFriendsTab = staticCompositionLocalOf<FriendsTab> { error("outside the Friends tab") }

/**
 * Friends tab: no server address, not joined (join or sign in), loading, or joined (friend code, add a friend, the
 * leaderboard). [count] re-reads the profile when the app comes back.
 */
@Composable
internal fun Friends(count: Int, onOpenSettings: () -> Unit, onOpenSignIn: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The remembered tab keeps one lambda for its whole life; reading through this updated state
    // makes that lambda call the latest onOpenSignIn.
    val signIn by rememberUpdatedState(onOpenSignIn)
    // Created once each time Friends enters the composition. The name, join error and recovery
    // code survive recomposition, but not leaving the tab.
    val tab = remember {
        FriendsTab(scope, SnackbarHostState(), { signIn() }, mutableStateOf(false), mutableStateOf(""), mutableStateOf(null),
            mutableStateOf(null), mutableStateOf(null))
    }
    val noBackend = BackendApi.baseUrl.isBlank()
    val profile by BackendApi.getProfileFlow().collectAsState()
    // Starts true and is only ever set to false, so later changes of count refresh without showing
    // the loading state again.
    val loadingProfile = remember { mutableStateOf(true) }
    // Keyed on count: each new count cancels a running sync and starts another. Without a server
    // address no sync runs, but the flag is still cleared.
    LaunchedEffect(count) {
        if (!noBackend) runProfileSync()
        loadingProfile.value = false
    }
    LaunchedEffect(Unit) { CodeCopyEffect(tab.snackbar, 0)(this) }
    // The profile is read first, whatever the branch: its change (joined, signed in or out) recomposes the tab.
    val loading = profile == null && loadingProfile.value
    // The conditions are checked in order. A blank server address gives 2 even when there is a
    // token, and a missing token gives 3 before the profile load is considered. State 1 also
    // covers a finished load that left the profile null.
    val state = when {
        noBackend -> 2
        BackendApi.token == null -> 3
        loading -> 0
        else -> 1
    }
    // Wraps the recovery dialog as well as the panels, so both can read the tab.
    CompositionLocalProvider(LocalFriendsTab provides tab) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize().padding(horizontal = 20.dp)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) { SettingsUtils.SectionTitle("Friends") }
                    ActionDialogContent(7, onOpenSettings)
                }
                AnimatedPanelContent(state, context, tab.name.value.isNotEmpty(), tab.joining)
            }
            SnackbarHost(tab.snackbar, Modifier.align(Alignment.BottomCenter).padding(12.dp), defaultSnackbar)
        }
        // Shown while a recovery code is set; setting the code back to null removes the dialog.
        tab.recoveryCode.value?.let { RecoveryCodeDialog(it, context, tab.recoveryCode) }
    }
}

/** The new account's recovery code, shown once: copy it, then "I've saved it". */
@Composable
private fun RecoveryCodeDialog(code: String, context: Context, recoveryCode: MutableState<String?>) {
    // Keyed on the code, so a new code starts out as not copied.
    val copied = remember(code) { mutableStateOf(false) }
    // With an empty dismiss request, tapping outside or pressing back does nothing. Only the
    // confirm button, which clears recoveryCode, closes the dialog.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { ActionDialogContent(4) { recoveryCode.value = null } },
        title = { Text("Your recovery code", style = TextStyles.LabelStrong) },
        text = { Column(verticalArrangement = Arrangement.spacedBy(12.dp)) { ComposeActionFunction(context, code, copied, 2)(currentComposer, 0) } },
        containerColor = c(AppTheme.ColorCharcoal),
    )
}

/** Placeholder rows while the leaderboard loads. */
@Composable
internal fun LoadingPanel() {
    Column(Modifier.fillMaxWidth().semantics(properties = UiLambda(6) as SemanticsPropertyReceiver.() -> Unit),
        verticalArrangement = Arrangement.spacedBy(10.dp)) {
        repeat(4) { ShimmerPlaceholder(Modifier.fillMaxWidth().height(44.dp)) }
    }
}

/** No server address in this build: the leaderboard can't work, the rest of the app can. */
@Composable
internal fun ErrorPanel() = SurfaceCard(c(AppTheme.ColorYellow)) { CredentialActionHandler(19)(currentComposer, 0) }

/** Not joined yet: pick a display name and join, or sign in to an existing account. */
@Composable
internal fun SummaryPanel(showDetails: Boolean, signingIn: Boolean, context: Context) {
    val tab = LocalFriendsTab.current
    Text("Compare with friends", Modifier.fillMaxWidth().semantics { heading() }, style = TextStyles.LabelStrong)
    Text("Pick a name your friends will see. Joining shares your daily videos and watch time, only with the friends you add.",
        Modifier.fillMaxWidth(), style = TextStyles.Display)
    // Edits go through StateSetter kind 0, which is given both the name and the join error. The
    // field shows its error look while joinError is set.
    OutlinedTextField(tab.name.value, StateSetter(any(tab.name), any(tab.joinError), 0) as (String) -> Unit,
        Modifier.fillMaxWidth(), enabled = !signingIn, label = { Text("Display name") },
        placeholder = CredentialActionHandler(20) as @Composable () -> Unit, isError = tab.joinError.value != null, singleLine = true,
        colors = NavigationActions.fieldColors(currentComposer))
    if (showDetails) Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) { CharCountContent(tab.name, tab.countText) }
    NavigationActions.MessageText(tab.joinError.value, currentComposer, 0)
    // UiLambda kind 16 judges the name; its Boolean result, together with signingIn, enables Join.
    val valid = UiLambda(16)(tab.name.value) as Boolean
    ActionButton(if (signingIn) "Joining…" else "Join", {
        // Set before the launch, so joining is already true on the next composition and any stale
        // error is gone before the request starts.
        tab.joining.value = true
        tab.joinError.value = null
        val onJoined = FriendsScreenCallbacks(tab.scope, tab.countText, tab.joinError, tab.name, tab.recoveryCode, tab.snackbar)
        // Read now, so later edits to the field don't change the name being sent.
        val name = tab.name.value
        // Runs in the tab's scope rather than this panel's, and receives joinError and joining as
        // untyped states.
        tab.scope.launch { SuspendLambdaImpl(onJoined, name, any(tab.joinError), any(tab.joining)).invoke(null) }
    }, Modifier.fillMaxWidth(), enabled = valid && !signingIn)
    OutlinedActionCard("Sign in to an existing account", tab.onOpenSignIn, Modifier.fillMaxWidth(), enabled = !signingIn)
}

/** Joined: the friend code (copy, invite), adding a friend by code, and the leaderboard for a period. */
@Composable
internal fun DetailsPanel(context: Context) {
    val tab = LocalFriendsTab.current
    val profile by BackendApi.getProfileFlow().collectAsState()
    // Used below as a set of user ids to leave off the board.
    val hidden by SyncFlows.resultFlow.collectAsState()
    // Saveable, so the chosen period outlives configuration changes. The board and the flags below
    // are only remembered and start empty again.
    val period = rememberSaveable { mutableStateOf(Period.WEEK) }
    val board = remember { mutableStateOf<List<BoardEntry>?>(null) }
    val refreshing = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<LoadError?>(null) }
    val loaded = remember { mutableStateOf(false) }
    val sync = remember { BoardSyncCoroutine() }
    // Launches in the tab's scope and ends with Unit, so it fits the () -> Unit parameters of
    // AddFriend and BoardError.
    val refresh = { tab.scope.launch { sync.refreshBoard(board, refreshing, error, context, period, loaded) }; Unit }
    // Runs on first composition and again on every period change, which cancels the load for the
    // old period.
    LaunchedEffect(period.value) { sync.refreshBoard(board, refreshing, error, context, period, loaded) }

    profile?.let { p ->
        SurfaceCard(c(AppTheme.ColorAccent)) {
            Text("Your friend code", style = TextStyles.Caption)
            Text(p.friendCode, style = TextStyles.Body)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedActionCard("Copy", AuthActionLambda(context, p, tab.scope, tab.snackbar, 0) as () -> Unit, icon = Icons.Copy)
                OutlinedActionCard("Invite friends", { shareCode(context, p.friendCode) }, icon = Icons.Share)
            }
        }
    }
    AddFriend(tab, refresh)

    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        SectionHeader("Leaderboard", Modifier.weight(1f))
        if (refreshing.value) LoadingIndicator.show(Modifier.padding(top = 20.dp).size(18.dp), currentComposer, 0)
    }
    // The selection goes to SettingsStateSetter kind 6 with the period state; any change of
    // period.value restarts the LaunchedEffect above.
    SelectionList(Period.entries, period.value, SettingsStateSetter(any(period), 6) as (Period) -> Unit)
    Text("Fewest videos ranks first.", Modifier.fillMaxWidth(), style = TextStyles.Caption)
    // The error card shows above whatever the list shows, even an older board.
    error.value?.let { BoardError(it, refresh, tab.onOpenSignIn) }
    val entries = board.value
    // With no board yet, placeholders show only until loaded is set. A load that ends without a
    // board leaves this area empty.
    if (entries == null) {
        if (!loaded.value) LoadingPanel()
    } else {
        // Hidden users are removed before ranking, so places count only shown entries. Hiding the
        // second of three active players with distinct counts turns places 1, 2, 3 into 1, 2.
        val shown = entries.filter { it.userId !in (hidden as Set<*>) }
        val remove = RemoveFriendReference(tab.scope, tab.snackbar)
        Column(Modifier.fillMaxWidth().padding(bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            rankEntries(shown).forEach { NavigationActions.RankedEntryRow(it, !it.entry.isMe, remove) }
            // Shown when no row is left, or only your own.
            if (shown.none { !it.isMe }) Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                CredentialActionHandler(23)(currentComposer, 0)
                Text("No friends here yet. Invite them, or add their friend code.", style = TextStyles.Caption)
            }
        }
    }
}

/** A friend's code (letters and digits, upper-cased, 6 at most): "Added X" or why not. */
@Composable
private fun AddFriend(tab: FriendsTab, refresh: () -> Unit) {
    // Typed Any? because StateSetter and SuspendLambdaImpl take untyped states. The casts below
    // assume code holds a String and message holds a String or null.
    val code = remember { mutableStateOf<Any?>("") }
    val message = remember { mutableStateOf<Any?>(null) }
    val failed = remember { mutableStateOf<Any?>(false) }
    val adding = remember { mutableStateOf<Any?>(false) }
    // Both the keyboard's Done and the button call this, so the guard also covers Done, which the
    // button's enabled flag can't. An empty code or an add already in progress does nothing.
    val add = {
        if ((code.value as String).isNotEmpty() && adding.value != true) {
            adding.value = true
            // adding is set before the launch, so a second call before the coroutine starts is
            // already refused.
            tab.scope.launch { SuspendLambdaImpl(refresh, code, message, failed, adding, 3).invoke(null) }
        }
    }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(code.value as String, StateSetter(code, message, 2) as (String) -> Unit, Modifier.weight(1f),
            label = { Text("Add a friend by code") }, placeholder = CredentialActionHandler(22) as @Composable () -> Unit, singleLine = true,
            keyboardOptions = KeyboardOptions(KeyboardCapitalization.Characters, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { add() }), colors = NavigationActions.fieldColors(currentComposer))
        ActionButton(if (adding.value == true) "Adding…" else "Add", add, enabled = (code.value as String).isNotEmpty() && adding.value != true)
    }
    (message.value as String?)?.let {
        Text(it, Modifier.fillMaxWidth(), style = TextStyles.Caption.copy(color = c(if (failed.value == true) AppTheme.ColorAccent else AppTheme.ColorGreen)))
    }
}

/** Why the leaderboard didn't load (offline, slow, signed out, the server's word): try again, or sign in when signed out. */
@Composable
private fun BoardError(error: LoadError, refresh: () -> Unit, onOpenSignIn: () -> Unit) {
    // Offline and slow errors get the yellow card; every other kind gets the accent card.
    val connection = error.kind == LoadErrorKind.OFFLINE || error.kind == LoadErrorKind.SLOW
    SurfaceCard(c(if (connection) AppTheme.ColorYellow else AppTheme.ColorAccent)) {
        Text(error.message, style = TextStyles.Display)
        // A signed-out error offers sign-in; every other kind offers a retry through refresh.
        if (error.kind == LoadErrorKind.SIGNED_OUT) OutlinedActionCard("Sign in", onOpenSignIn)
        else OutlinedActionCard("Try again", refresh, icon = Icons.Refresh)
    }
}
