package l0

import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider

typealias g_2 = TextContextMenuProvider

object h_2 { @JvmField val a = LocalTextContextMenuDropdownProvider }
