package signin

typealias SignInResult = com.google.android.gms.auth.api.identity.BeginSignInResult
