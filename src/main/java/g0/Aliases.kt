@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package g0

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** OwnerSnapshotObserver.observer */
internal val androidx.compose.ui.node.OwnerSnapshotObserver.b: SnapshotStateObserver get() = observer

/** SnapshotStateObserver.clearIf(predicate) */
@Suppress("UNCHECKED_CAST")
fun SnapshotStateObserver.a(predicate: Function1<*, *>) = clearIf(predicate as (Any) -> Boolean)
