/*
 * Wraps one HTTP backend. Each public suspend method builds a JSON body, sends it through request,
 * decodes the reply, then updates two shared stores: the "backend" SharedPreferences (token,
 * user_id, recovery_code) and the profileState and configState flows. appContext must be assigned
 * before anything reaches getPrefs, token included. Replies that open a session go through
 * saveSession or resumeGoogleSession, which write credentials before publishing a profile. Most
 * profile edits patch the cached Profile with copy once the server accepts, so a null cached
 * profile stays null.
 */
package app.api

import android.content.Context
import app.stats.InputChecks
import app.stats.TextTruncator
import app.state.Launcher
import com.valvaza.data.BoardEntry
import com.valvaza.net.AppConfig
import com.valvaza.net.Profile
import com.valvaza.net.VersionInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

object BackendApi {
    /**
     * The server address, set by the system property "backend.url" (blank: no backend). trimEnd
     * lets paths that begin with "/" be appended without a doubled slash.
     */
    val baseUrl get() = System.getProperty("backend.url", "").trimEnd('/')
    /**
     * ignoreUnknownKeys lets one reply decode as Profile or AppConfig even though it also carries
     * fields such as token and recovery_code, as saveSession and resumeGoogleSession rely on.
     */
    val json = Json { ignoreUnknownKeys = true }
    /**
     * One shared client: connecting may take up to 10 seconds and each read up to 15 before the
     * call fails.
     */
    val httpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()
    val jsonMediaType = "application/json".toMediaType()

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, so getPrefs, token
     * and recoveryCode all depend on it being set first.
     */
    lateinit var appContext: android.content.Context

    fun getPrefs() =
        appContext.getSharedPreferences("backend", android.content.Context.MODE_PRIVATE)

    /**
     * Null means no signed-in profile is loaded; callers only see it read-only through
     * getProfileFlow.
     */
    private val profileState = MutableStateFlow<Profile?>(null)

    private val configState = MutableStateFlow<AppConfig?>(null)

    val configFlow: StateFlow<AppConfig?> = configState

    fun getProfileFlow(): StateFlow<Profile?> = profileState

    /**
     * Read from prefs on every access, so a token written by saveSession, resumeGoogleSession or
     * logoutAll is seen by the next call.
     */
    val token: String? get() = getPrefs().getString("token", null)

    val recoveryCode: String? get() = getPrefs().getString("recovery_code", null)

    /**
     * auth defaults to true; calls made before a session exists pass false.
     */
    suspend fun request(
        method: String,
        path: String,
        body: String? = null,
        auth: Boolean = true,
    ): String = app.api.request(method, path, body, auth)

    /**
     * CancellationException is rethrown so cancelling the coroutine is not swallowed by the
     * fallback; whatever config results is always published.
     */
    suspend fun fetchConfig(): AppConfig {
        val cfg = try {
            val jsonStr = request("GET", "/config", null, false)
            json.decodeFromString<AppConfig>(jsonStr)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Fall back to the last known config, then to the built-in defaults.
            configState.value ?: AppConfig.defaultConfig
        }
        configState.value = cfg
        return cfg
    }

    suspend fun register(name: String): Registration {
        val body = buildJsonObject { put("name", TextTruncator.display(name)) }.toString()
        val resp = request("POST", "/register", body, false)
        return saveSession(resp)
    }

    suspend fun <T : Comparable<T>> fetchLeaderboard(range: ClosedRange<T>): List<BoardEntry> {
        // The bounds are inserted with toString and no URL encoding; a range of 1..50 gives
        // "/leaderboard?start=1&end=50".
        val path = "/leaderboard?start=${range.start}&end=${range.endInclusive}"
        return json.decodeFromString(request("GET", path))
    }

    suspend fun fetchVersion(): VersionInfo {
        return json.decodeFromString(request("GET", "/version", null, false))
    }

    suspend fun exportData(context: android.content.Context): java.io.File {
        val jsonStr = request("GET", "/me/export", null, true)
        // Launcher.launch runs on the IO dispatcher and its File is returned.
        return withContext(Dispatchers.IO) { Launcher.launch(context, jsonStr) }
    }

    suspend fun deleteAccount() {
        request("DELETE", "/me", null, true)
        // Local data is cleared only after the DELETE succeeds; if request throws, the stored
        // session stays.
        getPrefs().edit().clear().apply()
        profileState.value = null
    }

    /**
     * Swallows every failure except cancellation, so callers keep their patched profile when the
     * refetch fails.
     */
    private suspend fun refreshProfileSafely() {
        try {
            refreshProfile()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }

    suspend fun reportCrash(log: String) {
        // An ApiException from the first attempt triggers one unauthenticated retry; other
        // exceptions, and a failure of the retry, propagate.
        val authed = token != null
        try {
            request("POST", "/crash", log, authed)
        } catch (_: ApiException) {
            request("POST", "/crash", log, false)
        }
    }

    suspend fun removeFriend(friendId: String) {
        request("DELETE", "/friends/$friendId", null, true)
    }

    suspend fun addFriend(code: String): String {
        val body = buildJsonObject { put("code", code) }.toString()
        val resp = request("POST", "/friends", body, true)
        // A reply without display_name throws NullPointerException.
        return json.parseToJsonElement(resp).jsonObject["display_name"]!!.jsonPrimitive.content
    }

    suspend fun refreshProfile(): Profile? {
        // With no stored token the profile is cleared without a network call.
        if (token == null) {
            profileState.value = null
            return null
        }
        val jsonStr = request("GET", "/me", null, true)
        val profile = json.decodeFromString<Profile>(jsonStr)
        profileState.value = profile
        return profile
    }

    suspend fun updateName(name: String) {
        val body = buildJsonObject { put("name", TextTruncator.display(name)) }.toString()
        request("PATCH", "/me", body)
        // The same truncated name that was sent is cached.
        profileState.value = profileState.value?.copy(displayName = TextTruncator.display(name))
    }

    suspend fun attachEmail(email: String, password: String?) {
        val normalized = InputChecks.normalizeEmail(email)
        val body = buildJsonObject {
            put("email", normalized)
            // A null password is written as a JSON null rather than left out.
            put("password", password)
        }.toString()
        request("POST", "/auth/email/attach", body, true)
        // The patch is applied first; if the refetch then fails, the patched values remain.
        profileState.value = profileState.value?.copy(email = normalized, emailVerified = false)
        refreshProfileSafely()
    }

    suspend fun deleteEmail() {
        request("DELETE", "/auth/email", null, true)
        profileState.value = profileState.value?.copy(
            email = null,
            emailVerified = false,
        )
    }

    suspend fun verifyEmail(code: String) {
        val body = buildJsonObject { put("code", InputChecks.extractCode(code)) }.toString()
        request("POST", "/auth/email/verify", body, true)
        profileState.value = profileState.value?.copy(emailVerified = true)
    }

    suspend fun loginWithEmail(email: String, password: String?): Profile {
        val body = buildJsonObject {
            put("email", InputChecks.normalizeEmail(email))
            put("password", password)
        }.toString()
        val resp = request("POST", "/auth/email/login", body, false)
        // The recovery code from the session is dropped; only the profile is returned.
        return resumeGoogleSession(resp).first
    }

    suspend fun requestPasswordReset(email: String) {
        val normalized = InputChecks.normalizeEmail(email)
        val body = buildJsonObject { put("email", normalized) }.toString()
        // No local state changes here.
        request("POST", "/auth/password/forgot", body, false)
    }

    suspend fun resetPassword(email: String, code: String, password: String?): Profile {
        val body = buildJsonObject {
            put("email", InputChecks.normalizeEmail(email))
            put("code", InputChecks.extractCode(code))
            put("password", password)
        }.toString()
        val resp = request("POST", "/auth/password/reset", body, false)
        return resumeGoogleSession(resp).first
    }

    suspend fun authenticateGoogle(idToken: String?): GoogleSignIn {
        val body = buildJsonObject {
            put("id_token", idToken)
        }.toString()
        val resp = request("POST", "/auth/google", body, false)
        val (profile, code) = resumeGoogleSession(resp)
        return GoogleSignIn(profile, code)
    }

    suspend fun linkGoogle(idToken: String?): Credentials {
        val body = buildJsonObject {
            put("id_token", idToken)
        }.toString()
        // Same endpoint as authenticateGoogle but authenticated, so the server can link to the
        // current user.
        val resp = request("POST", "/auth/google", body)
        val root = json.parseToJsonElement(resp).jsonObject
        val otherId = root["id"]?.jsonPrimitive?.contentOrNull
        // The Google account already belongs to a different user.
        if (otherId != null && otherId != getPrefs().getString("user_id", null)) {
            val name = root["display_name"]?.jsonPrimitive?.contentOrNull ?: "another account"
            // The whole reply is carried in the password field; confirmGoogleLink later passes it
            // to resumeGoogleSession, switching to that other account.
            return BasicCredentials(name, resp)
        }
        // A token in the reply means a new session was issued and must be stored; otherwise only
        // the profile is refetched.
        if (root["token"] != null) {
            resumeGoogleSession(resp)
        } else {
            refreshProfileSafely()
        }
        // Set after either branch, so it also overrides a refreshed profile.
        profileState.value = profileState.value?.copy(googleLinked = true)
        return NoCredentials
    }

    suspend fun confirmGoogleLink(conflict: BasicCredentials): Profile {
        return resumeGoogleSession(conflict.password).first
    }

    suspend fun regenerateRecoveryCode(): String {
        val resp = request("POST", "/me/recovery", null, true)
        // A reply without recovery_code throws before anything is stored.
        val code = json.parseToJsonElement(resp).jsonObject["recovery_code"]!!.jsonPrimitive.content
        getPrefs().edit().putString("recovery_code", code).apply()
        profileState.value = profileState.value?.copy(hasRecovery = true)
        return code
    }

    suspend fun logoutAll() {
        val resp = request("POST", "/me/logout-all", null, true)
        // The new token replaces the stored one so this device stays signed in; user_id is left
        // unchanged.
        val newToken = json.parseToJsonElement(resp).jsonObject["token"]!!.jsonPrimitive.content
        getPrefs().edit().putString("token", newToken).apply()
    }

    /**
     * token, id and recovery_code are all required; a missing one throws before prefs are written.
     * hasRecovery is forced to true because a code was just received.
     */
    private fun saveSession(resp: String): Registration {
        val regJson = json.parseToJsonElement(resp).jsonObject
        val code = regJson["recovery_code"]!!.jsonPrimitive.content
        val token = regJson["token"]!!.jsonPrimitive.content
        val userId = regJson["id"]!!.jsonPrimitive.content
        getPrefs().edit()
            .putString("token", token)
            .putString("user_id", userId)
            .putString("recovery_code", code)
            .apply()
        val profile = json.decodeFromString<Profile>(resp).copy(hasRecovery = true)
        profileState.value = profile
        return Registration(profile, code)
    }

    /**
     * Recovery code rule: a returned code is stored; with none returned, the old code is kept for
     * the same user and removed for a different one. Example: user A holds a code, signs in as B
     * with no code, and the code is removed.
     */
    private suspend fun resumeGoogleSession(resp: String): Pair<Profile, String?> {
        val root = json.parseToJsonElement(resp).jsonObject
        val userId = root["id"]!!.jsonPrimitive.content
        val code = root["recovery_code"]?.jsonPrimitive?.contentOrNull
        // Compared against the stored user_id before this editor overwrites it.
        val sameUser = userId == getPrefs().getString("user_id", null)
        val editor = getPrefs().edit()
        editor.putString("token", root["token"]!!.jsonPrimitive.content)
        editor.putString("user_id", userId)
        if (code != null) {
            editor.putString("recovery_code", code)
        } else if (!sameUser) {
            editor.remove("recovery_code")
        }
        editor.apply()
        val loaded = json.decodeFromString<Profile>(resp)
        // The cached profile is only reused when the session belongs to the same user.
        val current = profileState.value?.takeIf { sameUser }
        // For the same user the cached profile keeps its local flags and takes only name and
        // friend code from the reply.
        val profile = current?.copy(displayName = loaded.displayName, friendCode = loaded.friendCode)
            ?: loaded.copy(hasRecovery = code != null)
        profileState.value = profile
        refreshProfileSafely()
        // Returns the refetched profile when the refresh succeeded, otherwise the one built above.
        return Pair(profileState.value ?: loaded, code)
    }

    suspend fun unlinkGoogle() {
        request("DELETE", "/auth/google", null, true)
        profileState.value = profileState.value?.copy(googleLinked = false)
    }

    suspend fun recoverWithCode(code: String): Registration {
        // Only surrounding whitespace is removed from the code.
        val body = buildJsonObject { put("recovery_code", code.trim()) }.toString()
        val resp = request("POST", "/recover", body, false)
        return saveSession(resp)
    }
}
