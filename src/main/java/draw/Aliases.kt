package draw

typealias DrawTarget = androidx.compose.ui.graphics.drawscope.ContentDrawScope
