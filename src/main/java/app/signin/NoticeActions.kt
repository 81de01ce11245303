package app.signin

import android.content.Context
import androidx.compose.runtime.MutableState
import app.core.AppContext
import app.scrollcount.UpdateInfo

/** The pending notice's actions: kind 25 opens it (the update's download page), kind 26 dismisses it for good and clears it. */
class NoticeActions(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            25 -> app.signin.openUrl(first as Context, (second as UpdateInfo).url)
            26 -> {
                val notice = first as UpdateInfo
                AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putInt("update_dismissed", notice.code).apply()
                (second as MutableState<UpdateInfo?>).value = null
            }
        }
    }
}
