package text

typealias Label = androidx.compose.foundation.interaction.Interaction
