@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package y0

/** the runtime's shaded PersistentSet */
internal typealias b_2 = androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet<Any?>
