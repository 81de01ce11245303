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
