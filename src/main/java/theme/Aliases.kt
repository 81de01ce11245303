package theme

typealias FillProvider = androidx.compose.ui.graphics.ColorProducer

/** ColorProducer() */
fun androidx.compose.ui.graphics.ColorProducer.fill() = invoke()
