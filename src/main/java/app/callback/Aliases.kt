package app.callback

// Library names under made-up names: androidx.credentials' callback and the Runnable it is handed on.
typealias Callback = androidx.credentials.CredentialManagerCallback<Any?, *>
typealias CompletionAction = Runnable
