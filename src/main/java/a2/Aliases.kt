@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package a2

/** pointerInputEventHandler */
val androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl.u get() = pointerInputEventHandler
