/*
 * Holds the message explaining why a Google sign-in gave no token.
 */
package app.api

data class Failed(val message: String) : AuthResult
