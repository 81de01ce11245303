/*
 * User profile decoded from snake_case JSON. id, displayName and friendCode are required, and the
 * other fields default to false or null when absent.
 */
package com.valvaza.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Profile(
    val id: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("friend_code") val friendCode: String,
    @SerialName("has_recovery") val hasRecovery: Boolean = false,
    val email: String? = null,
    @SerialName("email_verified") val emailVerified: Boolean = false,
    @SerialName("google_linked") val googleLinked: Boolean = false,
)
