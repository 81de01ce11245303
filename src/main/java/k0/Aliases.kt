@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package k0

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuGestureNode
import androidx.compose.ui.geometry.Offset

/** node.ClickTextContextMenuDataProvider(position) */
internal fun e_2(node: TextContextMenuGestureNode, position: Long) = node.ClickTextContextMenuDataProvider(Offset(position))
