@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.credentials.actions

import androidx.compose.ui.layout.BeyondBoundsLayout
import app.credentials.actions.k_2
import app.credentials.actions.p_2
import kotlin.jvm.internal.Ref

class ValueGate(val target: p_2, val ref: Ref.ObjectRef<*>, val index: Int) : BeyondBoundsLayout.BeyondBoundsScope {
    /**
     * Reads ref.e on every call, so the check sees its current value.
     */
    override val hasMoreContent: Boolean get() = target.L0(ref.element as k_2, index)
}
