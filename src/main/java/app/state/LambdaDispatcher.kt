@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
package app.state

import app.credentials.actions.u_2
import androidx.lifecycle.t_2
import b.y_2
import g2.a2_2
import g2.b2_2
import j7.a
import app.scrollcount.sync.x_2
import kotlin.jvm.internal.Ref
import m1.r_2
import o1.h0_2
import o1.n0_2
import p.k0_2
import p.q_2
import p.z_2
import v0.g0_2
import v0.m2_2
import y5.i_2

/**
 * Each kind is its own function. The branch casts target, state, extra and param to its own types,
 * so a mismatch throws ClassCastException.
 */
public final class LambdaDispatcher(
    public val target: Any?,
    public val state: Any?,
    public val extra: Any?,
    public val kind: Int,
) : (Any?) -> Any? {

    /**
     * This constructor builds the kind 2 function with its argument types checked at construction.
     */
    public constructor(
        target: r_2,
        state: m1.k_2,
        extra: (r_2) -> Boolean
    ) : this(target, state, extra, 2)

    public final override fun invoke(param: Any?): Any? {
        return when (kind) {
            0 -> {
                param as g0_2
                val dispatcher = target as y_2
                val owner = state as t_2
                val callback = extra as ToggleCallback
                dispatcher.a(owner, callback)
                u_2(3, callback)
            }

            1 -> {
                val node = param as b2_2
                val dragNode = node as k1.e_2
                // Stops at the first node that is in the manager's set and passes the check, and
                // stores that node in target.
                if (((g2.f_2.w(state as k1.e_2) as x_2).dragAndDropManager as k1.a_2).b.contains(dragNode)
                    && k6.a_2.i(dragNode, r5.f_2.r(extra as i_2))
                ) {
                    (target as Ref.ObjectRef<Any?>).element = node
                    a2_2.CancelTraversal
                } else {
                    a2_2.ContinueTraversal
                }
            }

            2 -> {
                val node = param as r_2
                // The starting node yields false. Reaching the root throws instead of running the
                // predicate.
                if (node == target as r_2) {
                    false
                } else {
                    if (node == (state as m1.k_2).c) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    (extra as (r_2) -> Boolean).invoke(node)
                }
            }

            3 -> {
                param as g0_2
                e1.e_2(target as f1.t_2, state, extra as q_2, 1)
            }

            4 -> {
                val layer = param as h0_2
                // Each null holder falls back to a default: 1.0f for target and state, n0_2.b for
                // extra.
                val stateValue = state as m2_2<*>?
                val targetValue = target as m2_2<*>?
                layer.a(if (targetValue != null) (targetValue.value as Number).toFloat() else 1.0f)
                layer.f(if (stateValue != null) (stateValue.value as Number).toFloat() else 1.0f)
                layer.h(if (stateValue != null) (stateValue.value as Number).toFloat() else 1.0f)
                val extraValue = extra as m2_2<*>?
                layer.n(if (extraValue != null) (extraValue.value as n0_2).a else n0_2.b)
                j7.y_2.a
            }

            else -> {
                val stage = param as z_2
                val holder = extra as k0_2
                var origin: n0_2? = null
                // Only ordinal 1 sets origin. Ordinals 0 and 2 fall back to n0_2.b, and any
                // ordinal past 2 throws.
                when (stage.ordinal) {
                    0 -> holder.a
                    1 -> origin = target as n0_2
                    2 -> holder.a
                    else -> throw e5.c_2()
                }
                n0_2(origin?.a ?: n0_2.b)
            }
        }
    }
}
