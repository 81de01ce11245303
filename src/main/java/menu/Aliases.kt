package menu

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys

typealias MenuEntry = androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem

object MenuIds {
    @JvmField val copy = TextContextMenuKeys.CopyKey
    @JvmField val selectAll = TextContextMenuKeys.SelectAllKey
}
