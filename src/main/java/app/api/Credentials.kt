package app.api

/** Outcome of linking Google to this account: [NoCredentials] when linked, [BasicCredentials]
 * when the Google account belongs to another user (its name and session response). */
interface Credentials
