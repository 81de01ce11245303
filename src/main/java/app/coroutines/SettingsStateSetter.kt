/*
 * Writes the argument of a one-argument callback into a MutableState, with caseId choosing the
 * type it is cast to. Case 0 and the default instead call the function held in the state. Only the
 * default returns that function's result, as a Float; all other cases return Unit. Case 7 also
 * persists the overlay switch and applies it to ScrollService.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutines

import androidx.compose.foundation.text.selection.Selection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.core.AppContext
import app.stats.Period
import com.valvaza.service.ScrollService

class SettingsStateSetter(
    val state: MutableState<Any?>,
    val caseId: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            // The state holds a function, which is called with the Offset; its result is
            // discarded.
            0 -> {
                (state.value as Function1<Any?, Any?>).invoke(p1 as Offset)
            }
            1 -> state.value = p1 as String
            2 -> state.value = p1 as String
            3 -> state.value = p1 as String
            4 -> state.value = p1 as String
            5 -> state.value = p1 as String
            6 -> {
                state.value = p1 as Period
            }
            7 -> {
                val bool = p1 as Boolean
                state.value = bool
                val ctx = AppContext.ctx
                // Mode 0 is MODE_PRIVATE. apply writes asynchronously, so state.value and
                // ScrollService.enabled change before the write reaches disk.
                ctx.getSharedPreferences("app", 0).edit().putBoolean("overlay", bool).apply()
                ScrollService.enabled = bool
                // Turning the switch off also hides the overlay of a running service at once;
                // turning it on only sets the flags.
                if (!bool) {
                    val svc = ScrollService.instance
                    if (svc != null) {
                        svc.overlay?.setVisible(false)
                    }
                }
            }
            8 -> state.value = p1 as Boolean
            9 -> {
                state.value = p1 as Period
            }
            10 -> {
                state.value = p1 as LayoutCoordinates
            }
            11 -> {
                state.value = p1 as LayoutCoordinates
            }
            12 -> {
                state.value = p1 as LayoutCoordinates
            }
            13 -> {
                state.value = p1 as Selection
            }
            else -> {
                val p = p1 as Float
                // The stored function must return a Number, which is converted to Float and
                // returned.
                val result = ((state.value as Function1<Any?, Any?>).invoke(p) as Number).toFloat()
                return result
            }
        }
        return Unit
    }
}
