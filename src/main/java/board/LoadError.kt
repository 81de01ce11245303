package board

/** Why the leaderboard could not load: a slow or absent connection, a signed-out phone, a server error. */
enum class LoadErrorKind { SLOW, OFFLINE, SIGNED_OUT, SERVER }

/** A leaderboard load failure and the message to show. */
data class LoadError(val kind: LoadErrorKind, val message: String)
