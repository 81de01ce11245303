@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package i4

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.internal.TextActionModeCallback
import androidx.compose.foundation.text.contextmenu.internal.TextToolbarHelper

/** The text toolbar's posted start (kind 3): start the action mode on the view's thread; no mode ends the session. */
fun j_2(toolbar: AndroidTextContextMenuToolbarProvider, callback: TextActionModeCallback,
        session: AndroidTextContextMenuToolbarProvider.TextContextMenuSessionImpl, kind: Int) = Runnable {
    val mode = TextToolbarHelper.startActionMode(toolbar.view, callback)
    toolbar.actionMode = mode
    if (mode == null) session.close()
}
