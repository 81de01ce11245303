package com.valvaza.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The newest app version the server offers (GET /version); a blank downloadUrl means the
 * server's own /download page. */
@Serializable
data class VersionInfo(
    @SerialName("version_code") val versionCode: Int,
    @SerialName("version_name") val versionName: String,
    @SerialName("download_url") val downloadUrl: String = "",
)
