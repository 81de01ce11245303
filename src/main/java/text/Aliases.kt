package text

/** ListDivider(modifier) under its recovered name */
object Runner {
    @JvmStatic @androidx.compose.runtime.Composable
    fun run(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) = app.signin.ListDivider(modifier)
}
