/*
 * Successful sign-in result, holding the ID token of the Google account.
 */
package app.api

data class Token(val idToken: String) : AuthResult
