package app.credentials.actions

import a0.a
import g2.I
import g2.p
import g2.v
import v0.b
import z.a

/**
 * Comparator whose ordering is selected by [kind]; each kind compares a different element type.
 */
class SwitchComparator(val kind: Int) : Comparator<Any?> {
    /**
     * Each kind casts both arguments to its own element type, so mixing element types or using the
     * wrong kind throws ClassCastException.
     */
    override fun compare(
        a: Any?,
        b: Any?,
    ): Int {
        return when (kind) {
            // Descending by the int key
            0 -> {
                val x = a as a0.h1_2

                (b as a0.h1_2).a.compareTo(x.a)
            }

            1 -> {
                val x = a as z.l_2
                val y = b as z.l_2

                x.a.compareTo(y.a)
            }

            // By the nested float key, ties broken by the int order
            2 -> {
                val x = a as g2.h0_2
                val y = b as g2.h0_2
                val xEff = x.I.p.I
                val yEff = y.I.p.I
                // Ties on the float key fall back to v(), so elements with equal keys still get a
                // stable order.
                if (xEff == yEff) {
                    x.v().compareTo(y.v())
                } else {
                    xEff.compareTo(yEff)
                }
            }

            // Buffers: shorter first, then bytewise
            3 -> {
                val x = a as ByteArray
                val y = b as ByteArray

                if (x.size == y.size) {
                    // Bytes compare as signed values, so 0xFF (-1) sorts before 0x01.
                    x.indices.forEach { i ->
                        val result = x[i] - y[i]
                        if (result != 0) return result
                    }

                    0
                } else {
                    // Length decides first: a 2-byte buffer sorts before any 3-byte buffer,
                    // whatever the contents.
                    x.size - y.size
                }
            }

            // Intervals: by length (second - first)
            4 -> {
                val x = a as Pair<*, *>
                val y = b as Pair<*, *>

                (x.second as Number).toInt() - (x.first as Number).toInt() -
                    ((y.second as Number).toInt() - (y.first as Number).toInt())
            }

            else -> {
                val x = a as v0.m0_2
                val y = b as v0.m0_2

                x.b.compareTo(y.b)
            }
        }
    }
}
