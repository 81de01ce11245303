@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package gestures

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/** scrollByWithOverscroll(offset, source) */
fun NestedScrollScope.onDelta(source: Int, offset: Offset) = scrollByWithOverscroll(offset, NestedScrollSource(source))
/** DragDelta.delta, packed */
val androidx.compose.foundation.gestures.DragEvent.DragDelta.value get() = delta.packedValue

/** A delta held back until it is flushed to its callback. */
class ScreenState { @JvmField var pendingDelta = 0.0f }
