@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package n2

internal typealias c_2 = androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback

/** ComposeScrollCaptureCallback.onScrollCaptureImageRequest (private), for a caller that passes its continuation */
internal fun a(callback: c_2, session: android.view.ScrollCaptureSession, area: androidx.compose.ui.unit.IntRect, cont: kotlin.coroutines.Continuation<Any?>) =
    app.work.coroutines.cps(cont) { callback.onScrollCaptureImageRequest(session, area) }
