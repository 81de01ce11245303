package composables

import androidx.compose.runtime.Composer

/** A composable lambda as DialogContent's Java casts name it: the (Composer, changed) function the compiler makes. */
interface Composable : (Composer, Int) -> Unit
