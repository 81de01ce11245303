/*
 * Opens up Compose foundation's gesture internals: drag events, a drag node's offset,
 * ScrollingLogic's conversions and scrolling, the nested-scroll owner, press release and the
 * mouse-wheel scrolling helpers. Offsets cross as packed Long values, rebuilt with Offset(Long)
 * and returned through packedValue. Members that stay out of reach even with the suppressions are
 * found by reflection, by name and parameter list, on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package u


/** DragEvent.DragDelta(packed delta) */
internal fun m_2(delta: Long) = androidx.compose.foundation.gestures.DragEvent.DragDelta(androidx.compose.ui.geometry.Offset(delta))

/** DragGestureNode's nodeOffset */
internal var androidx.compose.foundation.gestures.DragGestureNode.B: Long
    get() = nodeOffset.packedValue
    set(value) { nodeOffset = androidx.compose.ui.geometry.Offset(value) }

/** ScrollingLogic's toOffset, reverseIfNeeded, toFloat and performScroll */
internal fun androidx.compose.foundation.gestures.ScrollingLogic.h(value: Float): Long = with(this) { value.toOffset() }.packedValue
/**
 * These calls run inside with(this) because the wrapped helpers are member extensions of
 * ScrollingLogic, callable only with it as the dispatch receiver.
 */
internal fun androidx.compose.foundation.gestures.ScrollingLogic.d(value: Float): Float = with(this) { value.reverseIfNeeded() }
/**
 * Takes a packed Offset and returns the single Float that this ScrollingLogic's toFloat derives
 * from it.
 */
internal fun androidx.compose.foundation.gestures.ScrollingLogic.g(offset: Long): Float = with(this) { androidx.compose.ui.geometry.Offset(offset).toFloat() }
/**
 * source is NestedScrollSource's Int value. The packed result is the Offset that performScroll
 * returns.
 */
internal fun androidx.compose.foundation.gestures.ScrollingLogic.c(scope: androidx.compose.foundation.gestures.ScrollScope, offset: Long, source: Int): Long =
    with(this) { scope.performScroll(androidx.compose.ui.geometry.Offset(offset), androidx.compose.ui.input.nestedscroll.NestedScrollSource(source)) }.packedValue

/** the ScrollingLogic that owns this nested scroll scope (its anonymous class's this$0) */
internal val androidx.compose.foundation.gestures.NestedScrollScope.a: androidx.compose.foundation.gestures.ScrollingLogic
    get() = javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(this) as androidx.compose.foundation.gestures.ScrollingLogic

/** tryAwaitRelease() */
suspend fun androidx.compose.foundation.gestures.PressGestureScope.f(): Boolean = tryAwaitRelease()

/** ScrollScope.scrollBy */
fun androidx.compose.foundation.gestures.ScrollScope.a(delta: Float) = scrollBy(delta)
/** MouseWheelScrollingLogic's NestedScrollScope.dispatchMouseWheelScroll (private) */
internal fun androidx.compose.foundation.gestures.MouseWheelScrollingLogic.c(scope: androidx.compose.foundation.gestures.NestedScrollScope, delta: Float) = androidx.compose.foundation.gestures.MouseWheelScrollingLogic::class.java.declaredMethods
    .first { it.name == "dispatchMouseWheelScroll" && it.parameterCount == 2 }.apply { isAccessible = true }.invoke(this, scope, delta) as Float
/** isLowScrollingDelta (private in MouseWheelScrollable.kt) */
object i0_2 {
    /**
     * The function is looked up on every call by class name and a float parameter. It is invoked
     * with a null receiver because it is top-level, and a missing class or method throws at that
     * moment.
     */
    @JvmStatic fun a(delta: Float) = Class.forName("androidx.compose.foundation.gestures.MouseWheelScrollableKt")
        .getDeclaredMethod("isLowScrollingDelta", Float::class.java).apply { isAccessible = true }.invoke(null, delta) as Boolean
}

/** MouseWheelScrollingLogic.channel */
internal val androidx.compose.foundation.gestures.MouseWheelScrollingLogic.f get() = channel
