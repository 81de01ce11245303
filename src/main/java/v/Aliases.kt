/*
 * Builds press interactions from packed offsets and reads an InteractionSource's interactions.
 */
package v

import androidx.compose.foundation.interaction.PressInteraction

/**
 * Shares its name with the m_2 factory below.
 */
typealias m_2 = PressInteraction.Press

/** PressInteraction.Press(packed offset) */
fun m_2(offset: Long) = PressInteraction.Press(androidx.compose.ui.geometry.Offset(offset))

/** InteractionSource.interactions */
fun androidx.compose.foundation.interaction.InteractionSource.a() = interactions
