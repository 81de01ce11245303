@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.work.coroutines

import androidx.compose.animation.core.durationScale
import kotlinx.coroutines.CoroutineScope

/** InfiniteTransition's snapshotFlow block (kind 28): the duration scale of the scope's context. */
class DurationScaleRead(private val kind: Int, private val scope: CoroutineScope) : () -> Any? {
    override fun invoke(): Any? = scope.coroutineContext.durationScale
}
