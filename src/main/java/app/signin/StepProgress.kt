package app.signin

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntSize
import d3.a
import v0.h
import v0.i

/** Kind 0 sets the step indicator's semantics text; other kinds store the upper half of a packed size. */
class StepProgress(
    @JvmField val stepState: MutableIntState,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // For example, h() = 0 reads "Step 1 of 4".
            0 -> o2.v_2.b(value as SemanticsPropertyReceiver, "Step ${stepState.h() + 1} of 4")
            else -> {
                val packed = (value as IntSize).a
                // This keeps the upper 32 bits. For example, packed = 0x00000064_00000032 stores
                // 100.
                stepState.i((packed shr 32).toInt())
            }
        }
    }
}
