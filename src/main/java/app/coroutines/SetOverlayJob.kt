/*
 * Holds one of two suspending tasks, and variant is fixed by which constructor is used. With the
 * press constructor (variant 0), run ends a pending press kept in a MutableState by emitting
 * Release when enabled and Cancel otherwise, then clears the state. With the animation constructor
 * (variant 1), run passes the Animatable, a target of 1 or 0 chosen by enabled, and the spec to
 * q.c, then calls the callback.
 */
package app.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
/**
 * The fields are typed Any? so both constructors can share them; run casts them back according to
 * variant.
 */
class SetOverlayJob private constructor(
    private val variant: Int,
    private val label: Any?,
    private val enabled: Boolean,
    private val tmp: Any?,
    private val kind: Any?
) {
    constructor(label: Animatable<Float, *>, enabled: Boolean, tmp: AnimationSpec<Float>, kind: () -> Unit) : this(1, label, enabled, tmp, kind)

    constructor(tmp: MutableState<PressInteraction.Press?>, enabled: Boolean, kind: MutableInteractionSource?) : this(0, null, enabled, tmp, kind)

    suspend fun run(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val tmp3 = tmp as MutableState<PressInteraction.Press?>
                val value = tmp3.value
                // With no pending press, nothing is emitted and the state stays null.
                if (value != null) {
                    // A successful press ends with a release, otherwise it is cancelled.
                    val interaction: Interaction = if (enabled) PressInteraction.Release(value) else PressInteraction.Cancel(value)
                    (kind as MutableInteractionSource?)?.emit(interaction)
                    tmp3.value = null
                }
            }
            else -> {
                q.c(label as Animatable<Float, *>, if (enabled) 1.0f else 0.0f, tmp as AnimationSpec<Float>, null, 12)
                (kind as () -> Unit)()
            }
        }
    }
}
