package r5

import androidx.room.InvalidationTracker
import kotlinx.coroutines.channels.SendChannel

/** Room createFlow's invalidation observer: each invalidation of the tables signals the channel. */
class TableInvalidationObserver(tables: Array<String>, private val channel: SendChannel<Any?>) : InvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) { channel.trySend(Unit) }
}
