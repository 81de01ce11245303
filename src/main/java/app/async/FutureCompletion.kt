/*
 * Runnable that passes a Future's outcome to a suspended coroutine: a cancelled future cancels the
 * continuation, a value resumes it, and an ExecutionException resumes it with the task's own
 * exception. Kind 0 reads the value through getUninterruptibly; any other kind runs its own get()
 * loop.
 */
package app.async

import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private class FutureCompletion(
    private val future: Future<Any?>,
    private val continuation: CancellableContinuation<Any?>,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Cancellation is checked first because get() on a cancelled future throws
                // CancellationException instead of returning a value.
                if (future.isCancelled) {
                    continuation.cancel()
                    return
                }
                try {
                    val value = getUninterruptibly(future)
                    continuation.resume(value)
                } catch (e: ExecutionException) {
                    // The continuation gets the task's exception, not the ExecutionException
                    // wrapper.
                    val cause = e.cause!!
                    continuation.resumeWithException(cause)
                }
            }
            else -> {
                if (future.isCancelled) {
                    continuation.cancel()
                    return
                }
                var interrupted = false
                // get() is retried after each InterruptedException, so the wait ends only with a
                // value or a failure. The interrupt is remembered and set again on the thread
                // before returning.
                while (true) {
                    val value = try {
                        future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                        continue
                    } catch (e: ExecutionException) {
                        if (interrupted) Thread.currentThread().interrupt()
                        val cause = e.cause!!
                        continuation.resumeWithException(cause)
                        return
                    } catch (e: Throwable) {
                        // Restore the interrupt flag before propagating
                        if (interrupted) Thread.currentThread().interrupt()
                        throw e
                    }
                    if (interrupted) Thread.currentThread().interrupt()
                    continuation.resume(value)
                    return
                }
            }
        }
    }
}
