package a7

import com.google.android.libraries.identity.googleid.GetGoogleIdOption as RealOption

/** googleid's GetGoogleIdOption; the one-argument form is the builder
 * with the server client id (all Google accounts on the phone offered). */
typealias GetGoogleIdOption = RealOption

fun GetGoogleIdOption(serverClientId: String): RealOption =
    RealOption.Builder().setServerClientId(serverClientId).setFilterByAuthorizedAccounts(false).build()
