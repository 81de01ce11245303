@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.state

import androidx.activity.OnBackPressedCallback

typealias ToggleCallback = OnBackPressedCallback

/** isEnabled */
var OnBackPressedCallback.a: Boolean
    get() = isEnabled
    set(value) { isEnabled = value }

/** enabledChangedCallback (internal) */
val OnBackPressedCallback.c: (() -> Unit)? get() = enabledChangedCallback

/** The holder of the Float AnimationState that SuspendAction kind 0 springs back to 0. */
class Animator(@JvmField val animatable: androidx.compose.animation.core.AnimationState<Float, *>)

/** SaveableStateHolderImpl (private) as its interface; its savedStates and registries maps */
typealias EntryStore = androidx.compose.runtime.saveable.SaveableStateHolder
typealias FieldValue = androidx.compose.runtime.saveable.SaveableStateRegistry
@Suppress("UNCHECKED_CAST")
val EntryStore.savedStates get() = javaClass.getDeclaredField("savedStates").apply { isAccessible = true }.get(this) as MutableMap<Any?, Map<String, List<Any?>>>
@Suppress("UNCHECKED_CAST")
val EntryStore.slots get() = javaClass.getDeclaredField("registries").apply { isAccessible = true }.get(this) as app.collections.KeyValueSlots
