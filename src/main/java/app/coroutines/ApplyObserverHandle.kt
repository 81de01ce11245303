@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot

/** Merged lambdas; kind 6: the handle of a registered snapshot apply observer (dispose removes it). */
class ApplyObserverHandle(private val kind: Int, private val observer: Any?) : ObserverHandle {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        if (kind == 6) synchronized(androidx.compose.runtime.snapshots.lock) {
            androidx.compose.runtime.snapshots.applyObservers -= observer as (Set<Any>, Snapshot) -> Unit
        }
    }
    fun a() = dispose()
}
