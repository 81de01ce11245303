/*
 * Reaches Compose snapshot internals: the empty lambda, the global write and apply observer lists,
 * and advancing the global snapshot. It also adapts withFrameMillis frame callbacks by integer
 * division, so 16_666_667 ns becomes 16 ms, and builds a SnapshotStateObserver around an executor
 * function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package f1

import androidx.compose.runtime.snapshots.SnapshotIdSet

/** SnapshotKt's private globals */
object o_2 {
    @JvmField internal val a = androidx.compose.runtime.snapshots.emptyLambda
    
    /**
     * i is a getter, so each read goes back to the runtime's current global write observers.
     */
    val i get() = androidx.compose.runtime.snapshots.globalWriteObservers
    /** advanceGlobalSnapshot(block); the applyObservers list */
    @JvmStatic internal fun <T> f(block: (SnapshotIdSet) -> T): T = androidx.compose.runtime.snapshots.advanceGlobalSnapshot(block)
    /**
     * The setter assigns a whole new list to the runtime's applyObservers; callers change the set
     * of observers by assigning the list they want kept.
     */
    internal var h: List<(Set<Any>, androidx.compose.runtime.snapshots.Snapshot) -> Unit>
        get() = androidx.compose.runtime.snapshots.applyObservers
        set(value) { androidx.compose.runtime.snapshots.applyObservers = value }
}

/** withFrameMillis's frame callback: hands onFrame the frame time in milliseconds */
fun <R> a_2(onFrame: (Long) -> R, kind: Int): (Long) -> R = { onFrame(it / 1_000_000L) }

/** SnapshotStateObserver(onChangedExecutor) */
fun x_2(onChangedExecutor: (Any?) -> Any?) = androidx.compose.runtime.snapshots.SnapshotStateObserver { onChangedExecutor(it) }
