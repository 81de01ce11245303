@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package s

import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.AbstractClickableNode

/** AbstractClickableNode's currentKeyPressInteractions, interactionSource, initializeIndicationAndInteractionSourceIfNeeded, onCancelKeyInput */
internal val AbstractClickableNode.H get() = currentKeyPressInteractions
internal val AbstractClickableNode.u_3 get() = interactionSource
internal fun AbstractClickableNode.T0() = initializeIndicationAndInteractionSourceIfNeeded()
internal fun AbstractClickableNode.U0() = onCancelKeyInput()

/** LongObjectMap's metadata and values arrays; clear() */
val MutableLongObjectMap<*>.a: LongArray get() = metadata
val MutableLongObjectMap<*>.c: Array<Any?> get() = values
fun MutableLongObjectMap<*>.a() = clear()

/** AbstractClickableNode's delayPressInteraction(), pressInteraction and delayJob */
internal fun AbstractClickableNode.Q0() = delayPressInteraction()
internal var AbstractClickableNode.F: androidx.compose.foundation.interaction.PressInteraction.Press?
    get() = pressInteraction
    set(value) { pressInteraction = value }
internal val AbstractClickableNode.L get() = delayJob

/** CombinedClickableNode.onLongClick; DefaultDebugIndicationInstance.interactionSource */
internal val androidx.compose.foundation.CombinedClickableNode.P get() = onLongClick
internal val androidx.compose.foundation.DefaultDebugIndication.DefaultDebugIndicationInstance.s get() = interactionSource
/** MagnifierNode's drawSignalChannel and magnifier; the platform Magnifier inside a PlatformMagnifier */
internal val androidx.compose.foundation.MagnifierNode.C get() = drawSignalChannel
internal val androidx.compose.foundation.MagnifierNode.x get() = magnifier
internal val androidx.compose.foundation.PlatformMagnifier.f get() = (this as androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl).magnifier
