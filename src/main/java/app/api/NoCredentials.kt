package app.api

/** Google is now linked to this account. */
object NoCredentials : Credentials
