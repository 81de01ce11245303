package app.credentials.actions

import app.credentials.actions.k_2
import app.credentials.actions.p_2

class ValueGate(val target: p_2, val ref: kotlin.jvm.internal.v_2<*>, val index: Int) : e2.e_2 {
    /**
     * Reads ref.e on every call, so the check sees its current value.
     */
    override fun a(): Boolean = target.L0(ref.e as k_2, index)
}
