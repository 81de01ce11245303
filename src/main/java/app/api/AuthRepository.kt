package app.api

import a7.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException as UnexpectedCredentialException
import android.content.Context
import app.surface.SurfaceRuleParser
import app.surface.SurfaceRules
import androidx.credentials.CredentialManager
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import app.core.AppContext
import androidx.credentials.ClearCredentialStateRequest as CheckRequest
import androidx.credentials.GetCredentialRequest as CredentialRequest
import androidx.credentials.CustomCredential
import androidx.credentials.exceptions.GetCredentialInterruptedException as InterruptedSignInException
import androidx.credentials.exceptions.NoCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException as PlayServicesException
import androidx.credentials.exceptions.GetCredentialUnsupportedException as PlayServicesUpdateException
import androidx.credentials.exceptions.GetCredentialException as SignInNotSupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException as UserCancelledException
import java.io.File
import java.util.concurrent.CancellationException

object AuthRepository {

    /**
     * Sends a [CheckRequest] through the credential client. A failure is not reported to the
     * caller.
     */
    suspend fun checkPlayServices(context: Context) {
        try {
            CredentialManager.create(context).clearCredentialState(CheckRequest())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still stops the caller instead of being swallowed
            // by the catch below.
            throw e
        } catch (e: Exception) {
            // Nothing to do when the request fails.
        }
    }

    /**
     * Fetches the detector rules at most once a day. A fetched file that parses is saved to the
     * app's files and its rules are loaded.
     */
    suspend fun refreshDetectors(context: Context) {
        val now = System.currentTimeMillis()
        val prefs = AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE)
        val lastAttempt = prefs.getLong("detectors_checked_at", 0)
        // Fetch again once a day has passed, or when the stored time lies ahead of now, as after
        // the clock is set back. A missing stamp reads as 0, so the first call always fetches.
        if (now - lastAttempt < DETECTOR_REFRESH_MS && now >= lastAttempt) return

        val json = try {
            BackendApi.request("GET", "/detectors.json")
        } catch (e: SyncModePlain) {
            // A phone signed out of its account goes to the caller. Other API failures, being
            // offline too, only skip this refresh.
            throw e
        } catch (e: ApiException) {
            // Can't reach it. The rules already loaded stay as they are.
            null
        }
        // Stamped whichever way the fetch goes, so a failing one is asked once a day.
        prefs.edit().putLong("detectors_checked_at", now).apply()
        if (json != null) {
            // A file that doesn't parse is not used.
            val rules = try {
                SurfaceRuleParser.parse(json)
            } catch (e: Exception) {
                null
            }
            if (rules != null) {
                // Written only after the parse succeeds, so the saved file always holds rules that
                // parsed.
                File(context.filesDir, "detectors.json").writeText(json)
                SurfaceRules.setRules(rules)
            }
        }
    }

    /**
     * Signs in with Google and returns the account's ID token, or a message saying why that
     * failed.
     */
    suspend fun signInWithGoogle(context: Context, serverClientId: String): AuthResult {
        return try {
            val option = GetGoogleIdOption(serverClientId)
            val options = ArrayList<GetGoogleIdOption>()
            options.add(option)
            val request = CredentialRequest(options.toList())
            val response = CredentialManager.create(context).getCredential(context, request)
            val credential = response.credential
            // Any other credential kind counts as a failure. This return leaves the function with
            // Failed and never reaches the token.
            if (credential !is CustomCredential ||
                credential.type != "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                return Failed("Google didn't return an account. Try again.")
            }
            Token(GoogleIdTokenCredential.createFrom(credential.data).idToken)
        } catch (e: CancellationException) {
            // Rethrown first so cancellation is not turned into a result. Exceptions not named
            // here also reach the caller.
            throw e
        } catch (e: UserCancelledException) {
            Cancelled
        } catch (e: NoCredentialException) {
            Failed(
                "No Google account on this phone. Add one in Android Settings > Passwords & accounts, then try again.",
            )
        } catch (e: PlayServicesException) {
            Failed(
                "Google sign-in needs Google Play services, which this phone doesn't have or " +
                    "needs updated. Use email or a recovery code instead.",
            )
        } catch (e: PlayServicesUpdateException) {
            Failed(
                "Google sign-in needs Google Play services, which this phone doesn't have or " +
                    "needs updated. Use email or a recovery code instead.",
            )
        } catch (e: InterruptedSignInException) {
            Failed("Google sign-in was interrupted. Try again.")
        } catch (e: SignInNotSupportedException) {
            Failed("Google sign-in didn't work on this phone. Use email or a recovery code instead.")
        } catch (e: UnexpectedCredentialException) {
            Failed("Google sent something unexpected. Try again.")
        }
    }

        /** One day. */
        private val DETECTOR_REFRESH_MS = 24L * 60 * 60 * 1000

        val instance = this

        /**
         * The class holds no state, so this and instance behave alike.
         */
        val secondary = this
}
