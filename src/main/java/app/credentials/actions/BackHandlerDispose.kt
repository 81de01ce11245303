package app.credentials.actions

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

/** Merged lambdas; kind 3: BackHandler's onDispose (the callback leaves its dispatcher). */
class BackHandlerDispose(private val kind: Int, private val callback: Any?) : DisposableEffectResult {
    override fun dispose() { if (kind == 3) (callback as OnBackPressedCallback).remove() }
}
