/*
 * Runs a query once per signal read from a channel and sends each result on, keeping the observer
 * registered on the database's invalidation tracker for the whole loop.
 */
package app.scrollcount.sync

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

/** Merged suspend lambdas; kind 6: Room createFlow's query loop (one query per invalidation signal, results sent on). */
class RoomQueryLoop(
    private val db: RoomDatabase, private val observer: InvalidationTracker.Observer, private val signals: ReceiveChannel<Any?>,
    private val callable: Callable<Any?>, private val results: SendChannel<Any?>, completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        db.invalidationTracker.addObserver(observer)
        try {
            // Each signal triggers one new callable.call(); the signal's value is not read. The
            // loop ends when signals closes, and send suspends while results cannot take more.
            for (signal in signals) results.send(callable.call())
        } finally {
            db.invalidationTracker.removeObserver(observer)
        }
    }
}
