package interaction

typealias Dispatcher = androidx.compose.foundation.interaction.MutableInteractionSource
typealias Listener = androidx.compose.foundation.interaction.Interaction

/** tryEmit(interaction) */
fun androidx.compose.foundation.interaction.MutableInteractionSource.send(interaction: androidx.compose.foundation.interaction.Interaction) = tryEmit(interaction)
