/*
 * Serializable per-user totals of videos and seconds plus flags; SerialName maps the JSON keys
 * user_id, display_name and is_me.
 */
package com.valvaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BoardEntry(
    @SerialName("user_id") val userId: String,
    @SerialName("display_name") val displayName: String,
    val videos: Long,
    val seconds: Long,
    val active: Boolean,
    @SerialName("is_me") val isMe: Boolean,
)
