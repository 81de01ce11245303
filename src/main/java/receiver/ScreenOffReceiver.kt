package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.valvaza.service.ScrollService

/** Ends the service's watch session when the screen goes off, so time with the screen off is not counted. */
class ScreenOffReceiver(val kind: Int, private val service: ScrollService) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_SCREEN_OFF) return
        // Accessibility event times are uptime-based: time is added up to now, then the session is closed.
        val t = SystemClock.uptimeMillis()
        service.currentApp?.let { service.updateCurrentApp(it, t) }
        service.updateCurrentApp(null, t)
    }
}
