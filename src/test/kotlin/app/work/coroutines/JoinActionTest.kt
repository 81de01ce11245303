/*
 * Checks MultiStageSuspendLambda built from a block and the input, error and busy states. On
 * success the block gets the input value, error stays null and busy turns false. On a failure,
 * error takes the exception message, or "Couldn't join" when it has none, and busy turns false. A
 * CancellationException escapes and leaves busy as it was.
 */
package app.work.coroutines

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class JoinActionTest {
    // The screens hand the block over as the compiled suspend lambda, a Function2 (value, continuation).
    @Suppress("CAST_NEVER_SUCCEEDS")
    private fun fn(block: suspend (Any?) -> Any?) = block as Function2<*, *, *>

    @Test
    fun joinRunsOnInputAndShowsFailures() = runBlocking {
        val input = mutableStateOf<Any?>("AB12CD")
        val error = mutableStateOf<Any?>(null)
        val busy = mutableStateOf<Any?>(true)
        val joined = mutableListOf<Any?>()
        val join: suspend (Any?) -> Any? = { joined += it }
        MultiStageSuspendLambda(fn(join), input, error, busy).invoke(null)
        assertEquals(listOf("AB12CD"), joined)
        assertEquals(null, error.value)
        assertEquals(false, busy.value)

        busy.value = true
        val fail: suspend (Any?) -> Any? = { throw IllegalStateException() }
        MultiStageSuspendLambda(fn(fail), input, error, busy).invoke(null)
        assertEquals("Couldn't join", error.value)
        assertEquals(false, busy.value)
        val full: suspend (Any?) -> Any? = { throw IllegalStateException("Code not found") }
        MultiStageSuspendLambda(fn(full), input, error, busy).invoke(null)
        assertEquals("Code not found", error.value)

        busy.value = true
        val cancel: suspend (Any?) -> Any? = { throw CancellationException("left") }
        // assertThrows takes a plain lambda, so the suspend call runs in its own runBlocking.
        assertThrows(CancellationException::class.java) { runBlocking { MultiStageSuspendLambda(fn(cancel), input, error, busy).invoke(null) } }
        assertEquals(true, busy.value)
        // Makes the test return Unit, the void result JUnit expects.
        Unit
    }
}
