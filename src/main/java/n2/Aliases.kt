@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package n2

import android.view.ScrollCaptureSession
import androidx.compose.ui.unit.IntRect
import kotlin.coroutines.Continuation

/** ComposeScrollCaptureCallback.onScrollCaptureImageRequest (private), for a caller that passes its continuation */
internal fun a(callback: androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback, session: ScrollCaptureSession, area: IntRect, cont: Continuation<Any?>) =
    app.work.coroutines.cps(cont) { callback.onScrollCaptureImageRequest(session, area) }
