package app.api

/** Error from the backend. [code] is the HTTP status of a non-2xx response, whose
 * `{"message": "..."}` body supplies [message] when present, or 0 when no backend
 * is set up. */
open class ApiException(message: String, val code: Int) : Exception(message)
