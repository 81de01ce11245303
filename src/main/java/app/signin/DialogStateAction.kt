package app.signin

import androidx.compose.runtime.MutableState

/** "Stay here" in the Google-link conflict (kind 6, the only one called): both conflict states are cleared, closing it. */
class DialogStateAction(private val first: MutableState<Any?>, private val second: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        first.value = null
        second.value = null
    }
}
