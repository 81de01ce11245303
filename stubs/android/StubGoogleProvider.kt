// Stands in for Google sign-in on the phone (the Google Play services credential provider behind
// androidx.credentials): hands the app's Credential Manager request a Google ID token credential
// for a stand-in account, which stubs/StubServer.java accepts. Registered for runs and tests only
// (StubGoogleProvider.register adds it to the test package's services); the account comes from
// the system property "stub.google.account" ("sub:Name"; "cancel" = the user closes the picker;
// blank = no Google account on the phone).
package stubs

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.util.concurrent.Executor

class StubGoogleProvider(context: Context) : CredentialProvider {
    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        val account = System.getProperty("stub.google.account", "")
        executor.execute {
            when {
                account == "cancel" -> callback.onError(GetCredentialCancellationException())
                option == null || account.isBlank() -> callback.onError(NoCredentialException())
                else -> {
                    val (sub, name) = account.split(":", limit = 2)
                    val claims = JSONObject().put("iss", "stub-google").put("aud", option.serverClientId)
                        .put("sub", sub).put("name", name).put("email", "$sub@gmail.example")
                    val token = "stubgoogle." + Base64.encodeToString(claims.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
                    callback.onResult(GetCredentialResponse(GoogleIdTokenCredential.Builder().setId("$sub@gmail.example").setIdToken(token).build()))
                }
            }
        }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }

    override fun onCreateCredential(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException()) }

    companion object {
        /** Lists this provider among the app's services, the way androidx.credentials finds a provider. */
        fun register(context: Context) {
            ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false) // no framework provider
            shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = context.packageName
                name = StubGoogleProvider::class.java.name
                metaData = Bundle().apply { putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", name) }
            })
        }
    }
}
