/*
 * Exposes members of Compose's long-keyed map, clickable node, debug indication and magnifier as
 * short extension properties and functions. The file-level suppressions are what let it reach
 * members not visible outside their libraries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package s

import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.AbstractClickableNode

/** LongObjectMap's metadata and values arrays; clear() */
val MutableLongObjectMap<*>.a: LongArray get() = metadata
/**
 * The element type is Any? because the map is star-projected, so callers cast entries themselves.
 */
val MutableLongObjectMap<*>.c: Array<Any?> get() = values
/**
 * Lets a caller holding only a star-projected map empty it.
 */
fun MutableLongObjectMap<*>.a() = clear()

/** AbstractClickableNode's pressInteraction */
internal var AbstractClickableNode.F: androidx.compose.foundation.interaction.PressInteraction.Press?
    get() = pressInteraction
    set(value) { pressInteraction = value }

/** DefaultDebugIndicationInstance.interactionSource */
internal val androidx.compose.foundation.DefaultDebugIndication.DefaultDebugIndicationInstance.s get() = interactionSource
/** The platform Magnifier inside a PlatformMagnifier */
internal val androidx.compose.foundation.PlatformMagnifier.f get() = (this as androidx.compose.foundation.PlatformMagnifierFactoryApi28Impl.PlatformMagnifierImpl).magnifier
