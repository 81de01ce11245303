/*
 * Gives other code direct access to Compose's basic text context menu provider and its session:
 * identity getters for both, the provider's current session as a readable and writable property,
 * and the session's suspending awaitClose.
 */
package l0


/** BasicTextContextMenuProvider and its session; SuspendAction's last case is its showTextContextMenu. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
val androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider.c get() = this
/**
 * Reads and writes the provider's session field directly, so assigning null empties that field
 * without calling any of the provider's own methods.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
var androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider.value: androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider.SessionImpl? get() = session
    set(v) { session = v }
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
val androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider.SessionImpl.b get() = this
/**
 * Suspends the caller for as long as awaitClose suspends.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
suspend fun androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider.SessionImpl.f() = awaitClose()
