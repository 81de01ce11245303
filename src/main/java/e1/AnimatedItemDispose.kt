@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package e1

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Merged lambdas; kind 1: AnimatedContent's item onDispose (the state leaves the visible list and the size map). */
class AnimatedItemDispose(private val visible: SnapshotStateList<Any?>, private val key: Any?, private val scope: Any, private val kind: Int) :
    DisposableEffectResult {
    override fun dispose() {
        visible.remove(key)
        (scope as AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap.remove(key)
    }
}
