package app.api

import com.valvaza.net.Profile

/** A new account and its recovery code. */
data class Registration(val profile: Profile, val recoveryCode: String)
