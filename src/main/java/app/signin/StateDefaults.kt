/*
 * Supplies initial values by integer variant through a no-argument function. Most variants return
 * a new mutable state with a default value, while some return plain values or null, or run a side
 * effect instead.
 */
package app.signin

import androidx.compose.runtime.mutableStateOf
import app.core.AppContext as ScrollApp
import app.stats.DayStore
import app.stats.Period as StatsPeriod
import kotlinx.coroutines.Dispatchers

class StateDefaults(private val variant: Int) : () -> Any? {

    /**
     * Each call to a state variant creates a new state object, so two calls never share a value.
     */
    override fun invoke(): Any? = when (variant) {
        0 -> mutableStateOf(false)
        1 -> mutableStateOf(false)
        2 -> mutableStateOf("")
        3 -> mutableStateOf(null)
        4 -> mutableStateOf(null)
        // Variant 5 clears DayStore.counts as a side effect and returns Unit instead of a state.
        5 -> {
            DayStore.counts.value = emptyMap()
            Unit
        }
        6 -> mutableStateOf(null)
        // The sign-in flow state starts at SignInStep.SIGN_IN.
        7 -> mutableStateOf(SignInStep.SIGN_IN)
        8 -> mutableStateOf("")
        // This is true only when a positive age_confirmed_at timestamp is stored. A missing key
        // reads as 0 and gives false.
        9 -> mutableStateOf(
            ScrollApp.ctx.getSharedPreferences("app", 0).getLong("age_confirmed_at", 0L) > 0L
        )
        10 -> mutableStateOf("")
        11 -> mutableStateOf("")
        12 -> mutableStateOf("")
        13 -> mutableStateOf(null)
        14 -> mutableStateOf(null)
        15 -> mutableStateOf(false)
        16 -> mutableStateOf(null)
        17 -> mutableStateOf(null)
        // The statistics period defaults to a week.
        18 -> mutableStateOf(StatsPeriod.WEEK)
        19 -> null
        20 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        21 -> Dispatchers.IO
        22 -> p0.c1_2(1L)
        23 -> null
        24 -> p0.y1_2.b
        25 -> f1.x_2(UiLambda(28)).also { it.start() }
        26 -> r0.i0_2.a
        27 -> r0.e0_2(
            u0.f_2.z, u0.f_2.j, u0.f_2.A, u0.f_2.k, u0.f_2.e, u0.f_2.E, u0.f_2.n, u0.f_2.F,
            u0.f_2.o, u0.f_2.R, u0.f_2.t, u0.f_2.S, u0.f_2.u, u0.f_2.a, u0.f_2.g, u0.f_2.I,
            u0.f_2.r, u0.f_2.Q, u0.f_2.s, u0.f_2.z, u0.f_2.f, u0.f_2.d, u0.f_2.b, u0.f_2.h,
            u0.f_2.c, u0.f_2.i, u0.f_2.x, u0.f_2.y, u0.f_2.D, u0.f_2.J, u0.f_2.P, u0.f_2.K,
            u0.f_2.L, u0.f_2.M, u0.f_2.N, u0.f_2.O, u0.f_2.B, u0.f_2.C, u0.f_2.l, u0.f_2.m,
            u0.f_2.G, u0.f_2.H, u0.f_2.p, u0.f_2.q, u0.f_2.T, u0.f_2.U, u0.f_2.v, u0.f_2.w
        )
        // Variant 28 and every unlisted variant return true.
        28 -> true
        else -> true
    }
}
