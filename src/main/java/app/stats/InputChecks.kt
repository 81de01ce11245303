/*
 * Helpers that normalize and check sign-in input: emails, passwords and six-digit codes.
 */
package app.stats

object InputChecks {
    val emailPattern = Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$")

    fun normalizeEmail(raw: String): String = raw.trim().lowercase()

    fun isValidEmail(raw: String): Boolean {
        val email = raw.trim()
        // The 254 limit counts UTF-16 chars after trimming; the pattern needs one @, a later dot
        // and no whitespace.
        return email.length <= 254 && emailPattern.matches(email)
    }

    /**
     * Counts code points, so an emoji counts once.
     */
    fun isValidPassword(pw: String): Boolean = pw.codePointCount(0, pw.length) in 8..128

    /**
     * "12-34 5678" gives "123456".
     */
    fun extractCode(raw: String): String = raw.filter { it in '0'..'9' }.take(6)

    fun isSixDigitCode(code: String): Boolean = code.length == 6 && code.all { it in '0'..'9' }
}
