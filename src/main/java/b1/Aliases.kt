/*
 * Exposes internal fields of the persistent ordered set and its link records: the first and last
 * element keys, the backing hash map from each element to its Links, and a link's previous
 * element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package b1

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet

/** firstElement, lastElement, hashMap */
internal val PersistentOrderedSet<Any?>.e get() = firstElement
internal val PersistentOrderedSet<Any?>.f get() = lastElement
/**
 * Each element maps to its Links here, which is how the previous pointer is found.
 */
internal val PersistentOrderedSet<Any?>.g get() = hashMap
/** Links.previous */
internal val Links.a get() = previous
/** PersistentHashMap.put */
internal fun PersistentHashMap<Any?, Links>.a(key: Any?, value: Links) = put(key, value)
