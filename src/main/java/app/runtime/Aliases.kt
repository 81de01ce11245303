@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.runtime

import androidx.compose.runtime.Composer

/** Composer.shouldExecute(parametersChanged, flags) */
fun Composer.startButton(flags: Int, parametersChanged: Boolean) = shouldExecute(parametersChanged, flags)
