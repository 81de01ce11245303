@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package contextmenu

/** TextContextMenuBuilderScope.components */
val androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope.items get() = components
