/*
 * Serializable daily tally of one app's videos and seconds, both starting at zero.
 */
package com.valvaza.data

import kotlinx.serialization.Serializable

@Serializable
data class AppDay(
    @JvmField val videos: Int = 0,
    val seconds: Long = 0L,
)
