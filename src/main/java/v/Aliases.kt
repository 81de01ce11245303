package v

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

typealias k_2 = MutableInteractionSource
typealias l_2 = PressInteraction.Cancel
typealias m_2 = PressInteraction.Press
typealias n_2 = PressInteraction.Release

/** PressInteraction.Press(packed offset) */
fun m_2(offset: Long) = PressInteraction.Press(androidx.compose.ui.geometry.Offset(offset))

/** emit(interaction) */
suspend fun MutableInteractionSource.b(interaction: Interaction) = emit(interaction)

typealias i_2 = Interaction

/** InteractionSource.interactions */
fun androidx.compose.foundation.interaction.InteractionSource.a() = interactions
