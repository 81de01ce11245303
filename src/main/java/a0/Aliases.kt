@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package a0

/** R8's hash step: (hash + value) * factor */
object q_2 { @JvmStatic fun c(value: Int, hash: Int, factor: Int) = (hash + value) * factor }

internal typealias h1_2 = androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem

/** LazyLayoutMeasuredItem.index */
internal val androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem.a get() = index
