/*
 * Lets code that holds a Composer call rememberSaveable, returning what was restored from saved
 * state or what init created.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package e1

import v0.callComposable

/** rememberSaveable(*inputs, init = init), with the caller's composer */
@Suppress("UNCHECKED_CAST")
object l_2 {
    /**
     * changed is not passed on. value is filled inside the composable block, and the !! throws if
     * it is still null afterwards, for example when init returned null.
     */
    @JvmStatic fun c(inputs: Array<Any?>, init: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any {
        var value: Any? = null
        composer.callComposable { value = androidx.compose.runtime.saveable.rememberSaveable(*inputs, init = init as () -> Any) }
        return value!!
    }
}
