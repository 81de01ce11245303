@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package l8

/** transformLatest's flow; the collector that drops every value */
internal typealias j_2<T, R> = kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest<T, R>
object s_2 { @JvmField val e: kotlinx.coroutines.flow.FlowCollector<Any?> = kotlinx.coroutines.flow.internal.NopCollector }
