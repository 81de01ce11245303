/*
 * Applies a yes or no tracking consent answer to this state, and bumps refreshCounter in both
 * cases so that readers of the counter see a change.
 */
package app.signin

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.core.AppContext as ScrollApp

fun MutableState<Boolean>.answer(declined: Boolean, refreshCounter: MutableIntState) {
    if (declined) {
        this.value = false
    } else {
        val now = System.currentTimeMillis()
        // The apply() call writes in the background, so the state turns true without waiting for
        // the write to finish.
        ScrollApp.ctx.getSharedPreferences("app", Context.MODE_PRIVATE).edit()
            .putLong("tracking_consent_at", now).apply()
        this.value = true
    }
    refreshCounter.intValue++
}
