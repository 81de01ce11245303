package y3

typealias e_2 = androidx.credentials.CredentialManagerCallback<*, *>
