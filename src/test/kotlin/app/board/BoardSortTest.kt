/*
 * Checks helpers that BoardEntryFunctions returns for given kinds. They include keys that rank
 * entries by videos, then seconds, and order names without regard to case, and a Json setup that
 * skips unknown fields.
 */
package app.board

import com.valvaza.data.BoardEntry
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class BoardSortTest {
    private fun entry(id: String, name: String, videos: Long, seconds: Long) = BoardEntry(id, name, videos, seconds, true, false)

    @Test
    fun leaderboardSortsByVideosSecondsAndCaseBlindName() {
        val board = listOf(entry("a", "bea", 5, 300), entry("b", "Al", 9, 100), entry("c", "cid", 5, 900))
        val videos = BoardEntryFunctions(1)
        val seconds = BoardEntryFunctions(2)
        val name = BoardEntryFunctions(3)
        // b leads with 9 videos; a and c tie at 5, and c's 900 seconds beat a's 300, giving b, c,
        // a.
        val ranked = board.sortedWith(compareByDescending<BoardEntry> { videos(it) as Long }.thenByDescending { seconds(it) as Long })
        assertEquals(listOf("b", "c", "a"), ranked.map { it.userId })
        assertEquals(listOf("b", "a", "c"), board.sortedBy { name(it) as String }.map { it.userId })
        assertEquals(name(entry("x", "ANNA", 0, 0)), name(entry("y", "anna", 0, 0)))
    }

    @Test
    fun jsonSettingsIgnoreUnknownKeys() {
        // The JSON below has a rank key with no matching field, so decoding succeeds only if
        // unknown keys are ignored.
        val json = Json { BoardEntryFunctions(19)(this); BoardEntryFunctions(4)(this) }
        val e = json.decodeFromString(BoardEntry.serializer(),
            """{"user_id":"u1","display_name":"Bo","videos":3,"seconds":60,"active":true,"is_me":false,"rank":1}""")
        assertEquals("Bo", e.displayName)
        assertEquals(true, json.configuration.ignoreUnknownKeys && json.configuration.explicitNulls)
    }
}
