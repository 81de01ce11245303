package modifier

/** Merged draw lambdas; kind 12 runs [block] with the DrawScope. */
@Suppress("FunctionName")
fun LayoutModifier(kind: Int, block: (Any?) -> Any?): androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit = { block(this) }
