/*
 * Wraps a single MutableState as a no-argument function whose operation is chosen by the integer
 * kind. Depending on the kind, it calls a stored function, reads or toggles a Boolean, or stores a
 * fixed Boolean, null, MainTab or string value. It can also persist an onboarding flag before
 * setting true, or return stored LayoutCoordinates. Every kind that writes the state returns Unit.
 */
package app.credentials.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.core.AppContext
import app.signin.MainTab

/**
 * Parameterless action whose behavior is selected by [kind]; each kind reads or updates [state].
 */
class StateAction(
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Any? {
    /**
     * Kinds 0, 1, 2, 25, 28 and every kind above 28 cast the current value, so they fail when the
     * state holds another type. Kinds 0, 1, 2 and 25 also fail when it holds null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            // The result is whatever the stored lambda returns, so its type depends on what the
            // caller put in the state.
            0 -> (state.value as () -> Any?).invoke()
            1 -> state.value as Boolean
            2 -> {
                state.value = !(state.value as Boolean)
                Unit
            }
            3 -> {
                state.value = true
                Unit
            }
            4 -> {
                state.value = true
                Unit
            }
            5 -> {
                state.value = false
                Unit
            }
            6 -> {
                state.value = null
                Unit
            }
            7 -> {
                state.value = MainTab.SETTINGS
                Unit
            }
            8 -> {
                state.value = MainTab.SETTINGS
                Unit
            }
            9 -> {
                state.value = MainTab.TODAY
                Unit
            }
            10 -> {
                state.value = MainTab.TODAY
                Unit
            }

            11 -> {
                // apply writes the "onboarded" flag without waiting, and the state becomes true
                // immediately, before the write is guaranteed to reach disk.
                AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("onboarded", true)
                    .apply()
                state.value = true
                Unit
            }
            12 -> {
                state.value = false
                Unit
            }
            13 -> {
                state.value = true
                Unit
            }
            14 -> {
                // Kinds 14 to 24 each store a fixed string, so any code reading this state must
                // compare against exactly these spellings.
                state.value = "rename"
                Unit
            }
            15 -> {
                state.value = "newcode"
                Unit
            }
            16 -> {
                state.value = "recover"
                Unit
            }
            17 -> {
                state.value = "addEmail"
                Unit
            }
            18 -> {
                state.value = "verify"
                Unit
            }
            19 -> {
                state.value = "password"
                Unit
            }
            20 -> {
                state.value = "removeEmail"
                Unit
            }
            21 -> {
                state.value = "unlinkGoogle"
                Unit
            }
            22 -> {
                state.value = "logout"
                Unit
            }
            23 -> {
                state.value = "delete"
                Unit
            }
            24 -> {
                state.value = "history"
                Unit
            }
            25 -> {
                state.value = !(state.value as Boolean)
                Unit
            }
            26 -> {
                state.value = null
                Unit
            }
            27 -> {
                state.value = false
                Unit
            }

            28 -> {
                // Returns the stored LayoutCoordinates. When the state holds null, the message
                // goes to w.a_2.d and the e5.c_2 it builds is thrown.
                val value = state.value as LayoutCoordinates?
                if (value == null) {
                    w.a_2.d("Required value was null.")
                    throw e5.c_2()
                }
                value
            }

            else -> {
                // Every kind above 28 behaves exactly like kind 28.
                val value = state.value as LayoutCoordinates?
                if (value == null) {
                    w.a_2.d("Required value was null.")
                    throw e5.c_2()
                }
                value
            }
        }
}
