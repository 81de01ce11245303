/*
 * One date's usage: per-app tallies keyed by SocialApp plus a 24-slot hours list, with totals
 * summed across all apps.
 */
package com.valvaza.data

import app.surface.SocialApp
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class Day(
    val date: String,
    val apps: Map<SocialApp, AppDay> = emptyMap(),
    val hours: List<Int> = List(24) { 0 },
) {
    constructor(date: String) : this(date, emptyMap(), List(24) { 0 })

    // Throws DateTimeParseException unless date is ISO yyyy-MM-dd.
    fun parseDate(): LocalDate = LocalDate.parse(date)

    fun totalSeconds(): Long = apps.values.sumOf { it.seconds }

    fun totalVideos(): Int = apps.values.sumOf { it.videos }
}
