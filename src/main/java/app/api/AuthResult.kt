package app.api

/** Outcome of the Google sign-in on the phone: [Token], [Cancelled] or [Failed]. */
sealed interface AuthResult
