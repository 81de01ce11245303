/*
 * Reaches lazy-list internals through short names: a measured item's index and the state's
 * remeasurement. It also covers the scroll position's index, offset, requested position and last
 * known first-item key, and the item animator's release call and key-index map. With
 * forceRemeasure, these let a caller set where the list stands and have it measured again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package z

import androidx.compose.foundation.lazy.LazyListMeasuredItem

internal typealias l_2 = LazyListMeasuredItem

/** LazyListMeasuredItem.index */
internal val LazyListMeasuredItem.a get() = index

/** LazyListState's remeasurement */
internal val androidx.compose.foundation.lazy.LazyListState.k get() = remeasurement
/** LazyListScrollPosition's index and scrollOffset states (read through their getters), requestPositionAndForgetLastKnownKey, lastKnownFirstItemKey */
internal val androidx.compose.foundation.lazy.LazyListScrollPosition.b get() = object : androidx.compose.runtime.IntState { override val intValue get() = index }
/**
 * Like b, this makes a new object on each read, and that object asks the live position on every
 * intValue access, so a held wrapper follows later scrolls instead of keeping a snapshot.
 */
internal val androidx.compose.foundation.lazy.LazyListScrollPosition.c get() = object : androidx.compose.runtime.IntState { override val intValue get() = scrollOffset }
internal fun androidx.compose.foundation.lazy.LazyListScrollPosition.o(index: Int, offset: Int) = requestPositionAndForgetLastKnownKey(index, offset)
internal var androidx.compose.foundation.lazy.LazyListScrollPosition.d: Any?
    get() = lastKnownFirstItemKey
    set(value) { lastKnownFirstItemKey = value }
/** LazyLayoutItemAnimator's releaseAnimations() and keyIndexMap (what reset() clears) */
internal fun androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator<*>.c() = releaseAnimations()
internal var androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator<*>.b: androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap?
    get() = keyIndexMap
    set(value) { keyIndexMap = value }
/** Remeasurement.forceRemeasure() */
fun androidx.compose.ui.layout.Remeasurement.k() = forceRemeasure()
