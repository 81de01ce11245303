@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package animation

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Transition.animateTo's frame loop, launched undispatched */
@Suppress("FunctionName")
fun TimelineLaunch(timeline: Transition<Any?>, completion: Any?): suspend CoroutineScope.() -> Unit = {
    val scale = coroutineContext.durationScale
    while (isActive) withFrameNanos { if (!timeline.isSeeking) timeline.onFrame(it, scale) }
}

/** DisposableEffect's onDispose {} */
@Suppress("FunctionName")
fun EmptyEffectResult() = object : DisposableEffectResult { override fun dispose() {} }
