/*
 * Exposes AndroidTextContextMenuToolbarProvider internals: its view, callback injector, action
 * mode and posted start runnable, the session's close wait, and a clean-up lambda that clears the
 * snapshot state observer. b_2 builds a lambda that, for kind 0, observes and returns the
 * provider's menu data and, for any other kind, its bounds, each cast unchecked to T.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package j0

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider

val AndroidTextContextMenuToolbarProvider.a get() = view
val AndroidTextContextMenuToolbarProvider.b get() = callbackInjector
/** what showTextContextMenu runs when the session ends */
val AndroidTextContextMenuToolbarProvider.e get() = { snapshotStateObserver.clear() }
/**
 * h and i are read-write so callers can track the running action mode and the start runnable that
 * was posted, and clear them.
 */
var AndroidTextContextMenuToolbarProvider.h get() = actionMode
    set(value) { actionMode = value }
var AndroidTextContextMenuToolbarProvider.i get() = startActionModeRunnable
    set(value) { startActionModeRunnable = value }
/**
 * a_3 returns the session itself, for callers that expect it as a property.
 */
val AndroidTextContextMenuToolbarProvider.TextContextMenuSessionImpl.a_3 get() = this
suspend fun AndroidTextContextMenuToolbarProvider.TextContextMenuSessionImpl.f() = awaitClose()

/** createActionModeCallback's data (0) and bounds (1) builders */
@Suppress("UNCHECKED_CAST")
fun <T> b_2(toolbar: AndroidTextContextMenuToolbarProvider, provider: TextContextMenuDataProvider, kind: Int): () -> T =
    { (if (kind == 0) toolbar.observeAndGetData(provider) else toolbar.observeAndGetBounds(provider)) as T }
