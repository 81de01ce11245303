/*
 * Builds a composable lambda under a given key through the caller's composer, so the lambda is
 * remembered in that composer's group, and reads the element of the runtime's IntRef holder.
 */
package d1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object l_2 {
    /** rememberComposableLambda(key, tracked = true, block), with the caller's composer */
    @JvmStatic fun d(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}

/** IntRef.element */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")
internal val androidx.compose.runtime.internal.IntRef.a: Int get() = element
