@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t8

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EnumSerializer

// kotlinx-serialization's built-in serializers (a Map is a LinkedHashMap, a List an ArrayList).
fun <K, V> g0_2(keys: KSerializer<K>, values: KSerializer<V>) = MapSerializer(keys, values)
fun <E> c_2(elements: KSerializer<E>) = ListSerializer(elements)

/** EnumSerializer; the serial name is the enum's class name. */
fun <T : Enum<T>> u_2(values: Array<T>): KSerializer<T> = EnumSerializer(values.javaClass.componentType.name, values)

object e0_2 {
    @JvmField val a = Int.serializer()
}
