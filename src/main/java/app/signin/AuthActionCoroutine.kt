/*
 * Packs four suspend account operations into one class whose argument and target fields change
 * type with the variant, so each secondary constructor fixes where its inputs land. The three
 * MutableState<String> fields are read as form input by variants 2 and 3, and are passed to
 * Screens.refreshAccount by variants 0 and 1. Each branch finishes its backend call before it
 * touches any UI state.
 */
@file:Suppress("UNCHECKED_CAST")

package app.signin

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.api.BackendApi
import app.api.AuthRepository
import app.api.register
import app.api.userId

/**
 * Account actions sharing one class, selected by [variant]:
 * 0 verifies the email, 1 unlinks Google, 2 registers and reports the profile, 3 requests a password reset.
 */
class AuthActionCoroutine private constructor(
    @JvmField val variant: Int,
    @JvmField val argument: Any?,
    @JvmField val target: Any?,
    @JvmField val firstState: MutableState<String>,
    @JvmField val secondState: MutableState<String>,
    @JvmField val thirdState: MutableState<String>,
) : suspend () -> Unit {

    /**
     * This is the general form for variants 0 and 1, where the caller passes the variant and the
     * snackbar becomes target. The argument must be a String for 0 and a Context for 1, or the
     * casts in invoke fail.
     */
    constructor(
        argument: Any?,
        snackbar: SnackbarHostState,
        firstState: MutableState<String>,
        secondState: MutableState<String>,
        thirdState: MutableState<String>,
        variant: Int,
    ) : this(variant, argument, snackbar, firstState, secondState, thirdState)

    /**
     * Fixes variant 3: stepState goes into argument and codeState into target, so invoke passes
     * stepState to showAuthStep and then clears codeState.
     */
    constructor(
        firstState: MutableState<String>,
        secondState: MutableState<String>,
        thirdState: MutableState<String>,
        stepState: MutableState<String>,
        codeState: MutableState<String>,
    ) : this(3, stepState, codeState, firstState, secondState, thirdState)

    /**
     * Fixes variant 2 with no argument; onProfile receives the registered profile's userId.
     */
    constructor(
        onProfile: Function1<Any?, Any?>,
        firstState: MutableState<String>,
        secondState: MutableState<String>,
        thirdState: MutableState<String>,
    ) : this(2, null, onProfile, firstState, secondState, thirdState)

    override suspend fun invoke() {
        when (variant) {
            0 -> {
                BackendApi.verifyEmail(argument as String)
                Screens.refreshAccount(firstState, secondState, thirdState)
                (target as SnackbarHostState).showSnackbar("Email verified")
            }
            1 -> {
                BackendApi.unlinkGoogle()
                AuthRepository.checkPlayServices(argument as Context)
                Screens.refreshAccount(firstState, secondState, thirdState)
                (target as SnackbarHostState).showSnackbar("Google unlinked")
            }
            2 -> {
                val onProfile = target as Function1<Any?, Any?>
                val profile = BackendApi.register(firstState.value, secondState.value, thirdState.value)
                onProfile(profile.userId)
            }
            else -> {
                BackendApi.requestPasswordReset(firstState.value)
                Screens.showAuthStep(secondState, thirdState, argument as MutableState<String>, SignInStep.FORGOT_RESET)
                (target as MutableState<String>).value = ""
            }
        }
    }
}
