package app.stats

import com.valvaza.data.BoardEntry

/** A board entry with its place (null when it has none). */
data class RankedEntry(
    val place: Int?,
    val entry: BoardEntry,
) {
    /**
     * Prints as "Ranked(...)" instead of the data class default "RankedEntry(...)".
     */
    override fun toString(): String = "Ranked(place=$place, entry=$entry)"
}
