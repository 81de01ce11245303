package b0

typealias b_2 = androidx.compose.foundation.relocation.BringIntoViewRequester
