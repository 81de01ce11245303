package app.async

import java.util.concurrent.Future

/** Future.get() that waits through interrupts and restores the thread's interrupt flag afterwards. */
internal fun <V> getUninterruptibly(future: Future<V>): V {
    var interrupted = false
    try {
        while (true) {
            try { return future.get() } catch (e: InterruptedException) { interrupted = true }
        }
    } finally {
        if (interrupted) Thread.currentThread().interrupt()
    }
}
