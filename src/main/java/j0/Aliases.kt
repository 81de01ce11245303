@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package j0

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider

/** foundation's platform text toolbar (AndroidTextContextMenuToolbarProvider) and its parts; SuspendAction 2 is its showTextContextMenu. */
typealias f_2 = AndroidTextContextMenuToolbarProvider
typealias e_2 = AndroidTextContextMenuToolbarProvider.TextContextMenuSessionImpl
typealias d_2 = AndroidTextContextMenuToolbarProvider.TextActionModeCallbackImpl
typealias o_2 = androidx.compose.foundation.text.contextmenu.internal.FloatingTextActionModeCallback

val f_2.a get() = view
val f_2.b get() = callbackInjector
/** what showTextContextMenu runs when the session ends */
val f_2.e get() = { snapshotStateObserver.clear() }
var f_2.h get() = actionMode
    set(value) { actionMode = value }
var f_2.i get() = startActionModeRunnable
    set(value) { startActionModeRunnable = value }
val e_2.a_3 get() = this
suspend fun e_2.f() = awaitClose()

/** createActionModeCallback's data (0) and bounds (1) builders */
@Suppress("UNCHECKED_CAST")
fun <T> b_2(toolbar: f_2, provider: TextContextMenuDataProvider, kind: Int): () -> T =
    { (if (kind == 0) toolbar.observeAndGetData(provider) else toolbar.observeAndGetBounds(provider)) as T }
