package h1

typealias r_2 = androidx.compose.ui.Modifier
typealias e_2 = androidx.compose.ui.Alignment
