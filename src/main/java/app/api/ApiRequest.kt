/*
 * Sends one HTTP call to the configured backend on the IO dispatcher and returns the response body
 * as text. Every failure becomes a thrown exception. A missing backend or a non-2xx status raises
 * ApiException. A stored token that the server rejects raises SyncModePlain. Timeouts and other
 * I/O errors raise SyncModeFlagged, whose flag is true only for timeouts.
 */
package app.api

import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun request(method: String, path: String, body: String? = null, authenticated: Boolean): String =
    withContext(Dispatchers.IO) {
        val base = BackendApi.baseUrl
        // The check runs before any request is built, so the call fails with code 0 and no network
        // traffic.
        if (base.isBlank()) throw ApiException("Backend not set up", 0)
        // POST/PUT/PATCH always carry a body, an empty one when the caller passes none.
        val body = body ?: if (method == "POST" || method == "PUT" || method == "PATCH") "" else null
        val req = Request.Builder()
            .url(base + path)
            .method(method, body?.toRequestBody(BackendApi.jsonMediaType))
            .header("X-App-Version", "5")
            .apply {
                if (authenticated) {
                    // With no stored token, the request still goes out, just without an
                    // Authorization header.
                    BackendApi.token?.let { header("Authorization", "Bearer $it") }
                }
            }
            .build()

        try {
            BackendApi.httpClient.newCall(req).execute().use { resp ->
                val text = resp.body?.string().orEmpty()
                if (resp.code !in 200..299) {
                    // A body that is not JSON, is not an object or has no "message" key yields
                    // null here. A 503 then reports "Server error 503".
                    val message = runCatching {
                        (BackendApi.json.parseToJsonElement(text) as JsonObject)["message"]!!.jsonPrimitive.content
                    }.getOrNull()
                    // a 401 on an authenticated call while a token is still stored means the
                    // server no longer accepts this phone's token; a "Not signed in" response
                    // is treated the same way.
                    if (resp.code == 401 && authenticated && BackendApi.token != null &&
                        (message == null || message == "Not signed in")
                    ) {
                        throw SyncModePlain(
                            "This phone was signed out of the account. Open Settings, tap Move account to this phone, and enter your recovery code.",
                            401,
                        )
                    }
                    throw ApiException(message ?: "Server error ${resp.code}", resp.code)
                }
                text
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is itself an IOException, so this catch must come first or
            // timeouts would be reported as offline.
            throw SyncModeFlagged("The server isn't responding. Try again in a minute.", true)
        } catch (e: IOException) {
            throw SyncModeFlagged("You're offline. Check your connection and try again.", false)
        }
    }
