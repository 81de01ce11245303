package failures

typealias CredentialFailure = androidx.credentials.exceptions.GetCredentialException
