package tasks

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException

/** Merged Runnables; kind 0 hands the error to the callback (on the executor it was posted to). */
class CallbackRunnable(private val callback: CredentialManagerCallback<Any?, GetCredentialException>, private val error: GetCredentialException, private val kind: Int) : Runnable {
    override fun run() = callback.onError(error)
}
