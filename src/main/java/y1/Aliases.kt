/*
 * Converts between Compose input types and raw values: sp sizes and pointer offsets travel as
 * packed Longs, key-event types as the ints 0 to 2. The gesture loop accepts a block that takes
 * the pointer scope as a parameter. That block is cast to the receiver form, which Kotlin
 * represents the same way at run time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package y1

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.sp

object c_2 {
    /** value.sp, packed */
    @JvmStatic fun H(value: Int): Long = value.sp.packedValue
    /** tracker.addPointerInputChange(change, offset) */
    @JvmStatic fun h(tracker: androidx.compose.ui.input.pointer.util.VelocityTracker, change: androidx.compose.ui.input.pointer.PointerInputChange, offset: Long) =
        tracker.addPointerInputChange(change, androidx.compose.ui.geometry.Offset(offset))
    /** KeyEvent.type as its int value (0 unknown, 1 up, 2 down) */
    @JvmStatic fun I(event: android.view.KeyEvent): Int = when (androidx.compose.ui.input.key.KeyEvent(event).type) {
        // The platform event is wrapped so that Compose decides its type; any action other than
        // down or up gives 0.
        androidx.compose.ui.input.key.KeyEventType.KeyDown -> 2
        androidx.compose.ui.input.key.KeyEventType.KeyUp -> 1
        else -> 0
    }
    /** PointerInputScope.awaitEachGesture(block) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun k(scope: androidx.compose.ui.input.pointer.PointerInputScope, block: suspend (androidx.compose.ui.input.pointer.AwaitPointerEventScope) -> Unit) =
        scope.awaitEachGesture(block as suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.() -> Unit)
}

/** KeyEvent.nativeKeyEvent */
val androidx.compose.ui.input.key.KeyEvent.a: android.view.KeyEvent get() = nativeKeyEvent
