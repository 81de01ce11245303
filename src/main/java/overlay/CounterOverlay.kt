package overlay

import android.accessibilityservice.AccessibilityService
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import app.stats.DayStore
import app.surface.SocialApp

/** The counter pill the service shows over a tracked app: today's video count for that app. */
class CounterOverlay {
    lateinit var service: AccessibilityService
    lateinit var windowManager: WindowManager
    lateinit var view: TextView
    private var app: SocialApp? = null
    private var added = false

    /** Shows [app]'s count of today in the view; visibility is left to [setVisible]. */
    fun show(app: SocialApp?) {
        this.app = app
        view.text = app?.let { (DayStore.currentFlow.value.apps[it]?.videos ?: 0).toString() }.orEmpty()
    }

    /** Adds or removes the overlay window; repeated calls with the same value do nothing. */
    fun setVisible(visible: Boolean) {
        if (visible == added) return
        if (visible) {
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT,
            ).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                y = (48 * service.resources.displayMetrics.density).toInt()
            }
            windowManager.addView(view, params)
        } else {
            windowManager.removeView(view)
        }
        added = visible
    }
}
