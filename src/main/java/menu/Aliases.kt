package menu

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys

object MenuIds {
    @JvmField val copy = TextContextMenuKeys.CopyKey
    @JvmField val selectAll = TextContextMenuKeys.SelectAllKey
}
