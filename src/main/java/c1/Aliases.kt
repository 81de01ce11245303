@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package c1

/** the shaded collections' EndOfChain marker */
internal object b_2 { @JvmField val a = androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain }
