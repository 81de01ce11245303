@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package b0

import android.content.Context
import androidx.compose.runtime.MutableState

/** Click actions; kind 8: ContentInViewNode's afterFrame (the remaining scroll delta); kind 4 copies the recovery code to the clipboard and marks it copied; kind 6 (disclosure accepted) opens the accessibility settings and returns to the previous tab. */
class ClickActions(private val context: Any?, private val text: Any?, private val state: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> {
                app.signin.NavigationActions.copyToClipboard(context as Context, "Recovery code", text as String)
                (state as MutableState<Boolean>).value = true
            }
            8 -> (context as androidx.compose.foundation.gestures.UpdatableAnimationState).value =
                (text as androidx.compose.foundation.gestures.ContentInViewNode).calculateScrollDelta(state as androidx.compose.foundation.gestures.BringIntoViewSpec)
            6 -> {
                (context as Context).startActivity(android.content.Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS))
                (state as MutableState<Any?>).value = (text as MutableState<Any?>).value
            }
        }
    }
}
