/*
 * Bridges Android settings and Compose snapshot state into coroutine code for a leaderboard
 * screen. Two cold flows turn change signals into values: one reads a global setting each time a
 * channel delivers an item, the other re-runs a block after applied snapshots touch state it read.
 * Both register their observer when collection starts and undo it in finally. The two suspend
 * functions report results only through the MutableState holders passed in, and they rethrow
 * CancellationException so a cancelled call is not shown as an error.
 */
package app.scrollcount.sync

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.Snapshot
import app.api.SyncModePlain as AuthException
import app.api.BackendApi
import app.api.AuthRepository
import app.api.SyncModeFlagged as NetworkException
import app.api.Cancelled as SignInCancelled
import app.api.Failed as SignInFailed
import app.api.Token as SignInToken
import app.api.SyncFlows
import board.LoadError
import board.LoadErrorKind
import com.valvaza.data.BoardEntry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.stats.DayStore
import app.stats.Period
import app.sync.CardComponent
import java.time.LocalDate

class BoardSyncCoroutine {

  // Emits the global animator duration scale every time the observer signals a change.
  fun animatorDurationScale(
    resolver: ContentResolver,
    uri: Uri,
    observer: ContentObserver,
    changes: Channel<*>,
    context: Context
  ): Flow<Float> = flow {
    // Nothing is emitted until the first item arrives on changes, and the loop ends only when that
    // channel closes or collection is cancelled.
    resolver.registerContentObserver(uri, false, observer)
    try {
      for (change in changes) {
        // Settings.Global.getFloat returns 1.0f when the setting is absent or not a number.
        val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
        emit(scale)
      }
    } finally {
      resolver.unregisterContentObserver(observer)
    }
  }

  /**
   * On every non-cancelled exit, loaded ends true and refreshing ends false, even when there is no
   * token and nothing is fetched.
   */
  suspend fun refreshBoard(
    board: MutableState<List<BoardEntry>?>,
    refreshing: MutableState<Boolean>,
    error: MutableState<LoadError?>,
    context: Context,
    period: MutableState<Period>,
    loaded: MutableState<Boolean>
  ) {
    // Only show the refresh indicator when a board is already on screen.
    refreshing.value = board.value != null
    error.value = null
    try {
      if (BackendApi.token != null) {
        // A failed usage upload must not keep the board from loading.
        runCatching { CardComponent.sync(context) }
        val today = LocalDate.now()
        // All time starts at the first day on record; today as the first day shrank it to today.
        val entries = BackendApi.fetchLeaderboard(period.value.range(today, DayStore.loadAllDays().first().parseDate()))
        // Enabled flows are trimmed to the user ids now on the board, and toSet collapses
        // duplicate ids.
        SyncFlows.retainEnabled(entries.map { it.userId }.toSet())
        board.value = entries
      }
    } catch (e: CancellationException) {
      // A rethrown cancellation skips the final state updates, so loaded and refreshing keep their
      // current values.
      throw e
    } catch (e: Exception) {
      // Only SERVER errors get default text; the other kinds use an empty string when the
      // exception has no message.
      error.value = when (e) {
        is NetworkException ->
          LoadError(if (e.timedOut) LoadErrorKind.SLOW else LoadErrorKind.OFFLINE, e.message ?: "")
        is AuthException -> LoadError(LoadErrorKind.SIGNED_OUT, e.message ?: "")
        else -> LoadError(LoadErrorKind.SERVER, e.message ?: "Something went wrong on the server.")
      }
    }
    loaded.value = true
    refreshing.value = false
  }

  /**
   * busy is only ever cleared here, never set, and a cancelled call leaves it unchanged.
   */
  suspend fun signInWithGoogle(
    context: Context,
    serverClientId: String,
    onSignedIn: (String) -> Unit,
    pendingUserId: MutableState<String?>,
    pendingToken: MutableState<String?>,
    error: MutableState<String?>,
    busy: MutableState<Boolean>
  ) {
    try {
      when (val result = AuthRepository.signInWithGoogle(context, serverClientId)) {
        is SignInToken -> {
          val response = BackendApi.authenticateGoogle(result.idToken)
          val profile = response.profile
          // A pending token means the account still needs another step before it is signed in.
          if (response.recoveryCode != null) {
            pendingUserId.value = profile.id
            pendingToken.value = response.recoveryCode
          } else {
            onSignedIn(profile.id)
          }
        }
        // A user cancelling sign-in leaves error untouched.
        SignInCancelled -> Unit
        is SignInFailed -> error.value = result.message
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      error.value = e.message ?: "Google sign-in failed"
    }
    busy.value = false
  }

  // Emits the block's value, then again whenever an applied snapshot changes state it read.
  fun <T> snapshotValues(block: () -> T): Flow<T> = flow {
    // Only reads from the latest run of block count, because readSet is cleared before each
    // re-run.
    val readSet = MutableScatterSet<Any>()
    val readObserver: (Any) -> Unit = { readSet.add(it) }
    val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
    // The observer is registered before the first run, so changes applied during it are queued.
    // The UNLIMITED channel keeps trySend from ever failing.
    val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
      appliedChanges.trySend(changed)
    }
    try {
      var lastValue = Snapshot.takeSnapshot(readObserver).run {
        try {
          enter(block)
        } finally {
          dispose()
        }
      }
      emit(lastValue)
      while (true) {
        var found = false
        // Suspends for one batch, then drains every queued batch without suspending. For example,
        // three queued applies with one touching a read object cause a single re-run.
        var changedObjects = appliedChanges.receive()
        do {
          found = found || readSet.any { it in changedObjects }
          changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
        } while (true)
        if (found) {
          readSet.clear()
          val newValue = Snapshot.takeSnapshot(readObserver).run {
            try {
              enter(block)
            } finally {
              dispose()
            }
          }
          // A re-run whose result equals the last value emits nothing.
          if (newValue != lastValue) {
            lastValue = newValue
            emit(newValue)
          }
        }
      }
    } finally {
      unregisterApplyObserver.dispose()
    }
  }
}
