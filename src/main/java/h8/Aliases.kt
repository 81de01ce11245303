/*
 * Coroutine helpers: cancelling a continuation with a cause, launching with defaults for null
 * arguments, getting a context's Job, turning an Executor into a dispatcher, and coroutineScope.
 */
package h8

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** cancel(cause) */
fun CancellableContinuation<*>.l(cause: Throwable) { cancel(cause) }

/**
 * A null context falls back to EmptyCoroutineContext and a null start to CoroutineStart.DEFAULT,
 * the same values launch uses by default.
 */
object w_2 {
    /** scope.launch(context, start, block); null arguments keep the defaults */
    @JvmStatic fun s(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int) =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
    /** context.job; executor.asCoroutineDispatcher() */
    @JvmStatic fun m(context: CoroutineContext) = context[kotlinx.coroutines.Job]!!
    /**
     * m throws NullPointerException when the context has no Job. j wraps executor as a dispatcher
     * that runs coroutines on the executor's threads.
     */
    @JvmStatic fun j(executor: java.util.concurrent.Executor) = executor.asCoroutineDispatcher()
    /** coroutineScope(block) */
    @JvmStatic suspend fun <R> f(block: suspend CoroutineScope.() -> R) = kotlinx.coroutines.coroutineScope(block)
}

