package input

typealias ScrollSync = androidx.compose.foundation.interaction.MutableInteractionSource
