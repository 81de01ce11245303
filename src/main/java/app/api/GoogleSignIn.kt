/*
 * Pairs a signed-in profile with a recovery code, which may be null.
 */
package app.api

import com.valvaza.net.Profile

data class GoogleSignIn(val profile: Profile, val recoveryCode: String?)
