@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package n

import androidx.collection.MutableObjectIntMap

/** the values array, set(key, value) */
val MutableObjectIntMap<*>.c: IntArray get() = values
fun <K> MutableObjectIntMap<K>.h(value: Int, key: K) = set(key, value)

/** an empty LongObjectMap (a class-init read); MutableLongObjectMap(); set(key, value) */
object p_2 { @JvmField val a = androidx.collection.emptyLongObjectMap<Any?>() }
fun b0_2() = androidx.collection.MutableLongObjectMap<Any?>()
