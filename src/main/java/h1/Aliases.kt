package h1

typealias r_2 = androidx.compose.ui.Modifier
typealias e_2 = androidx.compose.ui.Alignment

/** the Modifier companion */
object o_2 { @JvmField val a: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier }
