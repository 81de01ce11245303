@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package s

import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.AbstractClickableNode

internal typealias f_2 = AbstractClickableNode

/** AbstractClickableNode's currentKeyPressInteractions, interactionSource, initializeIndicationAndInteractionSourceIfNeeded, onCancelKeyInput */
internal val AbstractClickableNode.H get() = currentKeyPressInteractions
internal val AbstractClickableNode.u_3 get() = interactionSource
internal fun AbstractClickableNode.T0() = initializeIndicationAndInteractionSourceIfNeeded()
internal fun AbstractClickableNode.U0() = onCancelKeyInput()

/** LongObjectMap's metadata and values arrays; clear() */
val MutableLongObjectMap<*>.a: LongArray get() = metadata
val MutableLongObjectMap<*>.c: Array<Any?> get() = values
fun MutableLongObjectMap<*>.a() = clear()

internal typealias q_2 = AbstractClickableNode

/** AbstractClickableNode's delayPressInteraction(), pressInteraction and delayJob */
internal fun AbstractClickableNode.Q0() = delayPressInteraction()
internal var AbstractClickableNode.F: androidx.compose.foundation.interaction.PressInteraction.Press?
    get() = pressInteraction
    set(value) { pressInteraction = value }
internal val AbstractClickableNode.L get() = delayJob

object r_2 { @JvmField val a: Long = androidx.compose.foundation.TapIndicationDelay }

typealias o0_2 = androidx.compose.foundation.MutatePriority
