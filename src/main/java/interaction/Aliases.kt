package interaction

/** tryEmit(interaction) */
fun androidx.compose.foundation.interaction.MutableInteractionSource.send(interaction: androidx.compose.foundation.interaction.Interaction) = tryEmit(interaction)
