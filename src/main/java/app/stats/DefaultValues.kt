/*
 * Supplies initial values picked by kind: most branches wrap a value with q, some return null or
 * Unit, and a few read the "app" SharedPreferences so state starts from what was stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // androidx.compose.runtime.saveable.SaveableStateHolderImpl: Compose's SaveableStateHolderImpl

package app.stats

import android.content.Context
import app.core.AppContext
import app.signin.MainTab
import app.surface.SocialApp
import com.valvaza.data.AppDay
import java.util.LinkedHashMap
import v0.b_2.q

/** Initial values for state holders and serializers, chosen by [kind]. */
class DefaultValues(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
        0 -> t8.g0_2(t8.u_2(SocialApp.values()), AppDay.serializer())
        1 -> t8.c_2(t8.e0_2.a)
        2 -> null
        // The holder starts with an empty LinkedHashMap.
        3 -> androidx.compose.runtime.saveable.SaveableStateHolderImpl(LinkedHashMap())
        4 -> null
        5 -> null
        6 -> null
        7 -> q("")
        8 -> q("")
        9 -> q("")
        10 -> q("")
        11 -> q("")
        12 -> q(false)
        13 -> q(null)
        14 -> q(false)
        15 -> Unit
        16 -> q("")
        17 -> q(null)
        // True only when a positive age_confirmed_at timestamp is stored; a missing key gives 0,
        // so false.
        18 ->
            q(
                AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE)
                    .getLong("age_confirmed_at", 0)
                    > 0,
            )
        19 -> q(Period.TODAY)
        20 -> q("")
        21 -> q(null)
        22 -> q(false)
        23 -> q(null)
        // Reads the onboarded flag, false if it was never written.
        24 -> q(AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("onboarded", false))
        // Kinds 25 and 26 start on different tabs.
        25 -> q(MainTab.TODAY)
        26 -> q(MainTab.FRIENDS)
        27 -> v0.b1_2(0)
        // Every kind above 28 lands here: true only when a positive tracking_consent_at is stored.
        28 -> q(null)
        else ->
            q(
                AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE)
                    .getLong("tracking_consent_at", 0)
                    > 0,
            )
        }
}
