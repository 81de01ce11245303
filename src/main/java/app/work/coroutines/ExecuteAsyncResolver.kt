package app.work.coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** WorkManager's executeAsync resolver (kind 2): runs the task on the executor unless the future was cancelled, and completes the future with its result. */
class ExecuteAsyncResolver(private val kind: Int, private val executor: Executor, private val task: () -> Any?) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val cancelled = AtomicBoolean(false)
        completer.addCancellationListener({ cancelled.set(true) }, Runnable::run)
        executor.execute {
            if (cancelled.get()) return@execute
            try {
                completer.set(task())
            } catch (t: Throwable) {
                completer.setException(t)
            }
        }
        return "setForegroundAsync"
    }
}
