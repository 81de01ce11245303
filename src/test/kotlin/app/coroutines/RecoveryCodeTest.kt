/*
 * Tests the recovery-code helper, built from ScrollActionFunction with kind 1 to format and kind 2
 * to check. Typed input loses its spaces and dashes, is upper-cased, cut to sixteen characters and
 * grouped in fours.
 */
package app.coroutines

import org.junit.Assert.assertEquals
import org.junit.Test

class RecoveryCodeTest {
    private fun fn(kind: Int) = ScrollActionFunction(1, null, Any::class.java, "code", "code(Ljava/lang/String;)Ljava/lang/Object;", 0, kind)
    private val format = fn(1)
    private val check = fn(2)

    @Test
    fun typedCodeIsFormattedInGroupsAndChecked() {
        val typed = format("ab3d efgh-ijk9 mnop qrs") as String
        assertEquals("AB3D-EFGH-IJK9-MNOP", typed)
        assertEquals(true, check(typed))
        val short = format(" x7-y8 z ") as String
        assertEquals("X7Y8-Z", short)
        assertEquals(false, check(short))
        // The check accepts the sixteen characters without dashes as well as the grouped form,
        // while the five-character code above fails.
        assertEquals(true, check("ABCDEFGHIJKLMNOP"))
    }
}
