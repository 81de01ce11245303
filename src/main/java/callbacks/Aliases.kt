package callbacks

typealias CredentialCallback = androidx.credentials.CredentialManagerCallback<Any?, androidx.credentials.exceptions.GetCredentialException>
