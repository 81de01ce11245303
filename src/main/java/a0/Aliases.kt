@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package a0

/** R8's hash step: (hash + value) * factor */
object q_2 { @JvmStatic fun c(value: Int, hash: Int, factor: Int) = (hash + value) * factor
    /** An inlined layout's compositeKeyHash update: remember the hash and apply the node's setter */
    @JvmStatic fun s(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, block: g2.g_2) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}

internal typealias h1_2 = androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem

/** LazyLayoutMeasuredItem.index */
internal val androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem.a get() = index

internal typealias m0_2 = androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
internal typealias d1_2 = androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
internal typealias x_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
internal typealias e1_2 = androidx.compose.foundation.lazy.layout.PrefetchScheduler
/** LazyLayoutPrefetchState.prefetchHandleProvider */
internal var m0_2.c: d1_2?
    get() = prefetchHandleProvider
    set(value) { prefetchHandleProvider = value }
/** LazyLayout's DisposableEffect result (kind 1): the prefetch state drops its handle provider */
internal fun u_2(kind: Int, owner: m0_2): androidx.compose.runtime.DisposableEffectResult =
    object : androidx.compose.runtime.DisposableEffectResult { override fun dispose() { owner.prefetchHandleProvider = null } }

typealias c0_2 = app.credentials.actions.CallbackAdapter

typealias l_2 = androidx.work.impl.constraints.WorkConstraintsTracker

/** ComposeHelpers.updateCompositeKeyHash is this class's s */
fun q_2.updateCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, value: Int, block: g2.g_2) = q_2.s(hash, composer, value, block)
