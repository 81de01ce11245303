@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import kotlin.coroutines.resume

/** Merged lambdas; kind 15: the Recomposer's snapshot apply observer (records the changed objects, wakes the runner). */
internal class RecomposerApplyObserver(private val kind: Int, private val recomposer: Recomposer) : (Set<Any>, Snapshot) -> Unit {
    override fun invoke(changed: Set<Any>, snapshot: Snapshot) {
        synchronized(recomposer.stateLock) {
            if (recomposer._state.value >= Recomposer.State.Idle) {
                recomposer.snapshotInvalidations.addAll(changed)
                recomposer.deriveStateLocked()
            } else null
        }?.resume(Unit)
    }
}
