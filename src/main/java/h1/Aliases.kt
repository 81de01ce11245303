package h1

import androidx.compose.ui.materialize

/** Modifier.composed's result (the window-insets padding the factory builds) chained on; materializeModifier */
object a_2 {
    @JvmStatic fun a(modifier: androidx.compose.ui.Modifier, other: androidx.compose.ui.Modifier) = modifier.then(other)
    @JvmStatic fun c(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer) =
        composer.materialize(modifier)
}
/** the Modifier companion */
object o_2 { @JvmField val a: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier }

