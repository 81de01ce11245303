package theme

/** ColorProducer() */
fun androidx.compose.ui.graphics.ColorProducer.fill() = invoke()
