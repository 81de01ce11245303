package app.stats

import java.text.BreakIterator

object TextTruncator {
    private const val maxChars = 24

    /** Trims [displayName] and cuts it after at most [maxChars] user-perceived characters. */
    fun display(displayName: String): String {
        val name = displayName.trim()
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(name)
        var end = 0
        // Counts grapheme clusters, so emoji and accented letters are never split; a 30-cluster
        // name keeps its first 24.
        for (c in 0 until maxChars) {
            end = iterator.next()
            // Names of 24 clusters or fewer come back whole, trimmed only.
            if (end == BreakIterator.DONE) return name
        }
        return name.substring(0, end)
    }
}
