/*
 * Serializable sign-in settings. Every field has a default, so keys missing from the JSON leave
 * those features off.
 */
package com.valvaza.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppConfig(
    @SerialName("email_enabled") val emailEnabled: Boolean = false,
    @SerialName("google_enabled") val googleEnabled: Boolean = false,
    @SerialName("google_client_id") val googleClientId: String? = null,
    @SerialName("email_verification") val requiresVerification: Boolean = false,
) {
    companion object {
        /**
         * All-defaults instance: every flag is false and googleClientId is null.
         */
        val defaultConfig = AppConfig()
    }
}
