@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package a0

import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.node.ComposeUiNode

/** The hash step: (hash + value) * factor */
object q_2 { @JvmStatic fun c(value: Int, hash: Int, factor: Int) = (hash + value) * factor
    /** An inlined layout's compositeKeyHash update: remember the hash and apply the node's setter */
    @JvmStatic fun s(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}

internal typealias h1_2 = androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem

/** LazyLayoutMeasuredItem.index */
internal val androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem.a get() = index

/** LazyLayoutPrefetchState.prefetchHandleProvider */
internal var androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.c: PrefetchHandleProvider?
    get() = prefetchHandleProvider
    set(value) { prefetchHandleProvider = value }
/** LazyLayout's DisposableEffect result (kind 1): the prefetch state drops its handle provider */
internal fun u_2(kind: Int, owner: androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState): DisposableEffectResult =
    object : DisposableEffectResult { override fun dispose() { owner.prefetchHandleProvider = null } }

/** ComposeHelpers.updateCompositeKeyHash is this class's s */
fun q_2.updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) = q_2.s(hash, composer, value, block)
