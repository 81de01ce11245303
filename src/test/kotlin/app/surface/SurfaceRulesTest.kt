/*
 * Checks that SurfaceRuleParser turns a versioned JSON rules document into SurfaceRule values, or
 * gives null for the whole document on any fault. It also checks that SurfaceRules.setRules
 * replaces the built-in rule of each app it covers, as seen through findRule.
 */
package app.surface

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SurfaceRulesTest {
    private fun doc(vararg rules: String, version: String = "1") = """{"version":$version,"rules":[${rules.joinToString(",")}]}"""

    /**
     * Resets the rules after every test so one test's rules do not reach the next.
     */
    @After
    fun restore() = SurfaceRules.setRules(null)

    @Test
    fun parserAcceptsAWellFormedDocumentAndRejectsAnyFault() {
        val rules = SurfaceRuleParser.parse(doc(
            """{"app":"TIKTOK","packages":[" com.tiktok.x "]}""",
            """{"app":"YOUTUBE","packages":["a.b"],"view_ids":["reel_pager","a.b:id/x"]}""",
        ))!!
        // Package names are trimmed, a missing view_ids becomes an empty list, and rule order is
        // kept.
        assertEquals(listOf(SurfaceRule(SocialApp.TIKTOK, setOf("com.tiktok.x"), emptyList()),
            SurfaceRule(SocialApp.YOUTUBE, setOf("a.b"), listOf("reel_pager", "a.b:id/x"))), rules)
        val ok = """{"app":"SNAPCHAT","packages":["s.c"]}"""
        // Each document must give null, and passing it as the message names any case that fails:
        // version 2, no rules, a bare array, a name without a dot, no packages, bad or blank view
        // ids, view_ids that is not an array, and 33 rules.
        listOf(
            doc(ok, version = "2"), doc(), "[]",
            doc(ok, """{"app":"VINE","packages":["v.i"]}"""), // unknown app
            doc(ok, """{"app":"SNAPCHAT","packages":["s.d"]}"""), // app twice
            doc(ok, """{"app":"TIKTOK","packages":["s.c"]}"""), // package in two rules
            doc("""{"app":"TIKTOK","packages":["nodots"]}"""),
            doc("""{"app":"TIKTOK","packages":[]}"""),
            doc("""{"app":"TIKTOK","packages":["a.b"],"view_ids":["bad id"]}"""),
            doc("""{"app":"TIKTOK","packages":["a.b"],"view_ids":[" "]}"""),
            doc("""{"app":"TIKTOK","packages":["a.b"],"view_ids":"x"}"""),
            doc(*Array(33) { """{"app":"TIKTOK","packages":["a.b$it"]}""" }),
        ).forEach { assertNull(it, SurfaceRuleParser.parse(it)) }
    }

    @Test
    fun setRulesReplacesBuiltInsPerAppAndFallsBackOnAClash() {
        val yt = SurfaceRule(SocialApp.YOUTUBE, setOf("com.google.android.youtube", "org.tube.x"), listOf("shorts"))
        SurfaceRules.setRules(listOf(yt))
        assertEquals(yt, SurfaceRules.findRule("org.tube.x"))
        assertNull(SurfaceRules.findRule("app.revanced.android.youtube"))
        assertEquals(SocialApp.INSTAGRAM, SurfaceRules.findRule("com.instagram.android")?.app)
        // The TIKTOK rule claims a package held by the built-in INSTAGRAM rule, so the whole set
        // is refused and the built-ins come back, dropping the YOUTUBE replacement too.
        SurfaceRules.setRules(listOf(yt, SurfaceRule(SocialApp.TIKTOK, setOf("com.instagram.android"), emptyList())))
        assertEquals(SurfaceRules.builtInRules, SurfaceRules.rulesState.rules)
        assertNull(SurfaceRules.findRule("org.tube.x"))
    }
}
