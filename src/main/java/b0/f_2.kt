@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package b0

import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Merged suspend lambdas; kind 12: the legacy text input adapter starts stylus handwriting on each trigger. */
class f_2(private val a: Any?, private val b: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (a as AndroidLegacyPlatformTextInputServiceAdapter).stylusHandwritingTrigger?.collect { (b as InputMethodManager).startStylusHandwriting() }
    }
}
