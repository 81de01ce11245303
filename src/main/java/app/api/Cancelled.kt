package app.api

/** The user closed the Google account picker. */
object Cancelled : AuthResult
