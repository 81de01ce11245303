package text

/** ListDivider(modifier) */
object Runner {
    @JvmStatic @androidx.compose.runtime.Composable
    fun run(modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) = app.signin.ListDivider(modifier)
}
