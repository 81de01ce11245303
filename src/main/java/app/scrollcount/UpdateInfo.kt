package app.scrollcount

/** An offered app update: its version code, version name and download URL. */
data class UpdateInfo(val code: Int, val name: String, val url: String)
