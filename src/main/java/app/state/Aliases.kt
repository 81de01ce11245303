/*
 * Short extension names over library members, several of them internal or private: back-press
 * callback state, drag-and-drop and focus roots, graphics-layer setters, packed transform origins,
 * enter-transition data and the saveable state holder's maps. The file-wide suppression lets the
 * internal members be referenced directly, while the holder's private fields are read by
 * reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.state

import androidx.activity.OnBackPressedCallback
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.saveable.SaveableStateHolder

/** isEnabled */
var OnBackPressedCallback.a: Boolean
    get() = isEnabled
    set(value) { isEnabled = value }

/** enabledChangedCallback (internal) */
val OnBackPressedCallback.c: (() -> Unit)? get() = enabledChangedCallback

/** OnBackPressedDispatcher.addCallback(owner, callback) */
fun androidx.activity.OnBackPressedDispatcher.a(owner: androidx.lifecycle.LifecycleOwner, callback: OnBackPressedCallback) = addCallback(owner, callback)
/** AndroidDragAndDropManager.interestedTargets (private); FocusOwnerImpl.rootFocusNode */
internal val androidx.compose.ui.draganddrop.AndroidDragAndDropManager.b get() = interestedTargets
internal val androidx.compose.ui.focus.FocusOwnerImpl.c get() = rootFocusNode
/** GraphicsLayerScope alpha, scaleX, scaleY, transformOrigin (packed) */
fun androidx.compose.ui.graphics.GraphicsLayerScope.a(v: Float) { alpha = v }
fun androidx.compose.ui.graphics.GraphicsLayerScope.f(v: Float) { scaleX = v }
fun androidx.compose.ui.graphics.GraphicsLayerScope.h(v: Float) { scaleY = v }
/**
 * Takes the origin packed as a Long, in the form the packedValue extension below returns, and
 * wraps it back into a TransformOrigin.
 */
fun androidx.compose.ui.graphics.GraphicsLayerScope.n(v: Long) { transformOrigin = androidx.compose.ui.graphics.TransformOrigin(v) }
/** TransformOrigin.packedValue; TransformOrigin.Center, packed */
internal val androidx.compose.ui.graphics.TransformOrigin.a get() = packedValue
/**
 * The packed Center value, for passing to n when a layer scales about its middle.
 */
val androidx.compose.ui.graphics.TransformOrigin.Companion.b get() = Center.packedValue
/** EnterTransition.data */
internal val androidx.compose.animation.EnterTransition.a get() = data
/** The holder of the Float AnimationState that SuspendAction kind 0 springs back to 0. */
class Animator(@JvmField val animatable: androidx.compose.animation.core.AnimationState<Float, *>)

/** SaveableStateHolderImpl (private) as its interface; its savedStates and registries maps */
@Suppress("UNCHECKED_CAST")
val SaveableStateHolder.savedStates get() = javaClass.getDeclaredField("savedStates").apply { isAccessible = true }.get(this) as MutableMap<Any?, Map<String, List<Any?>>>
/**
 * Reflection on the runtime class fails with NoSuchFieldException unless the holder is the class
 * that declares these fields. The maps returned are the holder's own, so writes to them change its
 * state.
 */
@Suppress("UNCHECKED_CAST")
val SaveableStateHolder.slots get() = javaClass.getDeclaredField("registries").apply { isAccessible = true }.get(this) as MutableScatterMap<Any?, Any?>
