@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package l8

object s_2 { @JvmField val e = kotlinx.coroutines.flow.internal.NopCollector }

/** transformLatest's flow */
internal typealias j_2<T, R> = kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest<T, R>
