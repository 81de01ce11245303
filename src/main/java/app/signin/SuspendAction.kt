/*
 * Runs one of four suspend bodies chosen by caseIndex, each using the stored values held and
 * captured, cast to the types that body expects. Case 0 exports and shares user data. Case 1
 * requests a password reset and posts a status message. Case 2 shows a floating text toolbar for
 * the life of a menu session, and every other index publishes a menu session in a state holder
 * while it lasts. The casts are unchecked, so a caller must pair each index with values of the
 * matching types or invoke fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.signin

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.ActionMode
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.internal.FloatingTextActionModeCallback
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.api.BackendApi
import j0.*
import l0.*
import w7.a

/** Suspend actions behind several UI events; caseIndex selects the body. */
class SuspendAction private constructor(
    private val caseIndex: Int,
    private val held: Any?,
    private val captured: Any?,
) : suspend () -> Unit {

    /**
     * Builds case 0, storing the context in captured and leaving held null.
     */
    constructor(context: Context) : this(0, null, context)

    /**
     * Takes caseIndex last and forwards it first to the private constructor; held and captured
     * keep their roles.
     */
    constructor(held: Any?, captured: Any?, caseIndex: Int) :
        this(caseIndex, held, captured)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        when (caseIndex) {
            0 -> {
                val context = captured as Context
                // The exported file becomes a content URI under the authority formed from the
                // package name plus ".files", which must match a FileProvider declared for the app
                // or getUriForFile throws.
                val file = BackendApi.exportData(context)
                val uri =
                    FileProvider.getUriForFile(context, context.packageName + ".files", file)
                // flag 1 grants read access to the shared file
                val intent = Intent("android.intent.action.SEND")
                    .setType("application/json")
                    .putExtra("android.intent.extra.STREAM", uri)
                    .addFlags(1)
                context.startActivity(Intent.createChooser(intent, "Export my data"))
            }
            1 -> {
                // The status text is set only when requestPasswordReset returns without throwing.
                val value = (held as MutableState<String>).value
                BackendApi.requestPasswordReset(value)
                (captured as MutableState<String>).value = "New code sent. Use the newest one."
            }
            2 -> {
                // Shows the floating text toolbar and keeps it until the session ends
                val toolbar = held as AndroidTextContextMenuToolbarProvider
                val onDismiss = toolbar.e
                val view = toolbar.a
                val session = AndroidTextContextMenuToolbarProvider.TextContextMenuSessionImpl()
                val menu = captured as TextContextMenuDataProvider
                var callback = AndroidTextContextMenuToolbarProvider.TextActionModeCallbackImpl(session, j0.b_2(toolbar, menu, 0), j0.b_2(toolbar, menu, 1), view)
                val transform = toolbar.b
                // An optional transform may replace the callback; a null result keeps the one
                // built above.
                if (transform != null) {
                    val transformed = transform(callback) as AndroidTextContextMenuToolbarProvider.TextActionModeCallbackImpl?
                    if (transformed != null) {
                        callback = transformed
                    }
                }
                val looper = Looper.myLooper()
                val handler = view.handler
                // Off the view's looper the toolbar is shown by posting a runnable, created once
                // and cached in toolbar.i so later calls reuse it and the finally block can unpost
                // it if it has not run. When both loopers are null the direct path is taken.
                if (looper != handler?.looper) {
                    var showRunnable = toolbar.i
                    if (showRunnable == null) {
                        showRunnable = i4.j_2(toolbar, callback, session, 3)
                        toolbar.i = showRunnable
                    }
                    view.post(showRunnable)
                } else {
                    // If the view refuses to start a floating action mode, the action returns
                    // here, before the try block, so none of the cleanup below runs.
                    val mode = view.startActionMode(FloatingTextActionModeCallback(callback), ActionMode.TYPE_FLOATING) ?: return
                    toolbar.h = mode
                }
                // The finally runs on normal return, failure or coroutine cancellation: it invokes
                // the value read from toolbar.e, finishes any started mode, unposts the pending
                // runnable and clears toolbar.h, while toolbar.i stays set.
                try {
                    session.a_3.f()
                } finally {
                    onDismiss.a()
                    toolbar.h?.finish()
                    val pending = toolbar.i
                    if (pending != null) {
                        view.removeCallbacks(pending)
                    }
                    toolbar.h = null
                }
            }
            else -> {
                // Every index other than 0, 1 and 2 lands here. The state from held's c field
                // holds the request only while request.b.f() runs, and the finally resets it to
                // null even on failure or cancellation, so a finished session is not left in the
                // state.
                val request = captured as BasicTextContextMenuProvider.SessionImpl
                val state = (held as BasicTextContextMenuProvider).c
                try {
                    state.value = request
                    request.b.f()
                } finally {
                    state.value = null
                }
            }
        }
    }
}
