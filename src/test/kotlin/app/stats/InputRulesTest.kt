/*
 * Checks Period.range against a fixed today, and the InputChecks rules for e-mail, password and
 * six-digit code input.
 */
package app.stats

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InputRulesTest {
    private val today = LocalDate.of(2026, 3, 10)

    @Test
    fun periodRangesEndTodayAndAllStartsAtTheFirstDay() {
        assertEquals(today..today, Period.TODAY.range(today, today.minusDays(100)))
        // WEEK starts 6 days back and MONTH starts 29 days back, so the ranges hold 7 and 30 days
        // including today.
        assertEquals(LocalDate.of(2026, 3, 4)..today, Period.WEEK.range(today, today))
        assertEquals(LocalDate.of(2026, 2, 9)..today, Period.MONTH.range(today, today))
        assertEquals(LocalDate.of(2025, 1, 1)..today, Period.ALL.range(today, LocalDate.of(2025, 1, 1)))
        // A first day after today cannot push the start past the end.
        assertEquals(today..today, Period.ALL.range(today, today.plusDays(3)))
    }

    @Test
    fun emailPasswordAndCodeChecks() {
        assertTrue(InputChecks.isValidEmail("  a@b.co "))
        assertFalse(InputChecks.isValidEmail("a b@c.de"))
        assertFalse(InputChecks.isValidEmail("a@b"))
        assertFalse(InputChecks.isValidPassword("1234567"))
        assertTrue(InputChecks.isValidPassword("12345678"))
        // Spaces and dashes are dropped, and only the first six digits are kept.
        assertEquals("123456", InputChecks.extractCode("12 34-56 7"))
        assertFalse(InputChecks.isSixDigitCode("12345"))
    }
}
