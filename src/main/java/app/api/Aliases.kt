package app.api

/** A new account with an email login (AuthActionCoroutine 2): registered under [name], then [email] and [password] attached. */
suspend fun BackendApi.register(name: String, email: String, password: String): Registration =
    register(name).also { attachEmail(email, password) }

/** The new account's id */
val Registration.userId get() = profile.id
