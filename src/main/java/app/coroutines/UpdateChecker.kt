/*
 * Runs one of several suspending tasks chosen by kind, and each constructor fills the three
 * untyped fields its own way. Kind 0 replaces any open press with a new one at the offset. Kind 1
 * refreshes update info from preferences and the backend. Kind 2 passes text, offset and a
 * classifier to a selection behavior. Kinds 3 and 4 emit presses for a clickable node. Any other
 * kind animates a scroll from 0 toward g's value for the offset. loadUpdateInfo reads only stored
 * preferences, so it reflects each successful fetch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.coroutines

import android.content.Context
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.TapIndicationDelay
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.runtime.MutableState
import com.valvaza.net.VersionInfo
import app.api.BackendApi
import app.scrollcount.UpdateInfo
import app.core.AppContext
import kotlin.jvm.internal.Ref
import p0.a
import q.a
import q.c
import s.F
import u.g
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

class UpdateChecker(
    private val primary: Any?,
    private val offset: Long,
    private val secondary: Any?,
    private val kind: Int
) {
    /**
     * Kind 2 puts the selection behavior in primary and the text in secondary; run expects
     * receiver to be the TextClassifier.
     */
    constructor(offset: Long, text: CharSequence, textState: PlatformSelectionBehaviorsImpl) : this(textState, offset, text, 2)

    /**
     * Kind 1 puts the enabled flag in primary and the pending-update state in secondary, with
     * offset 0.
     */
    constructor(enabled: MutableState<Boolean>, pendingUpdate: MutableState<UpdateInfo?>) : this(enabled, 0L, pendingUpdate, 1)

    suspend fun run(receiver: Any?) {
        when (kind) {
            0 -> {
                val interactionSource = secondary as MutableInteractionSource?
                val pressState = primary as MutableState<PressInteraction.Press?>
                // A press still held is cancelled and cleared first, so it is not left open in the
                // source when the new press arrives.
                val previous = pressState.value
                if (previous != null) {
                    val cancel = PressInteraction.Cancel(previous)
                    interactionSource?.emit(cancel)
                    pressState.value = null
                }
                val press = v.m_2(offset)
                interactionSource?.emit(press)
                pressState.value = press
            }
            1 -> {
                val pendingUpdate = secondary as MutableState<UpdateInfo?>
                val enabled = primary as MutableState<Boolean>
                if (!enabled.value) return
                // Stored preferences are shown at once, before any network call, so an update
                // found earlier appears even when the check below is skipped.
                pendingUpdate.value = loadUpdateInfo()
                // Example: checkedAt 1,000,000 and now 50,000,000 differ by 49,000,000, which is
                // under 86,400,000, so the fetch is skipped. A checkedAt of 0, or a now earlier
                // than checkedAt, does not skip it.
                val now = System.currentTimeMillis()
                val checkedAt = AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE).getLong("update_checked_at", 0L)
                // Skip the server check if one already ran within the last day.
                if (checkedAt > 0L && now >= checkedAt && now - checkedAt < 86400000L) return
                // An exception from fetchVersion is caught by runCatching, and the timestamp is
                // then left unchanged, so the next run tries again.
                runCatching { BackendApi.fetchVersion() }.onSuccess { info: VersionInfo ->
                    AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putLong("update_checked_at", now).apply()
                    AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putInt("update_code", info.versionCode).apply()
                    AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("update_name", info.versionName).apply()
                    var url = info.downloadUrl
                    if (url.isBlank()) {
                        url = BackendApi.baseUrl + "/download"
                    }
                    AppContext.ctx.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString("update_url", url).apply()
                    pendingUpdate.value = loadUpdateInfo()
                }
            }
            2 -> {
                val classifier = receiver as TextClassifier
                (primary as PlatformSelectionBehaviorsImpl).a(secondary as CharSequence, offset, classifier)
            }
            3 -> {
                val node = primary as AbstractClickableNode
                // The press waits for TapIndicationDelay only when the node asks for it.
                // Cancelling this job during the delay means no press is emitted.
                if (node.delayPressInteraction()) {
                    delay(TapIndicationDelay)
                }
                val press = v.m_2(offset)
                val interactionSource = secondary as MutableInteractionSource
                interactionSource.emit(press)
                node.F = press
            }
            4 -> {
                val interactionSource = secondary as MutableInteractionSource
                (primary as AbstractClickableNode).delayJob?.cancelAndJoin()
                val press = v.m_2(offset)
                val release = PressInteraction.Release(press)
                interactionSource.emit(press)
                interactionSource.emit(release)
            }
            else -> {
                val scrollLogic = primary as ScrollingLogic
                val scrollScope = receiver as NestedScrollScope
                val target = scrollLogic.g(offset)
                val previous = secondary as Ref.FloatRef
                val onFrame = ComposeActionFunction(previous, scrollLogic, scrollScope, 7)
                val spec = q.d_2.l(0.0f, 0.0f, null, 7)
                val converter = q.d_2.j
                val initialValue = 0.0f
                val initialVelocity = 0.0f
                val toVector = converter.a
                val velocityVector = toVector(initialVelocity) ?: toVector(initialValue).c()
                // The start value and velocity are both 0, so the animation begins at rest at 0
                // and ends at target.
                val animation = TargetBasedAnimation(spec, converter, initialValue, target, velocityVector)
                q.d_2.c(q.k_2(converter, initialValue, velocityVector, 56), animation, Long.MIN_VALUE, a0.AnimationFrameLambda(26, onFrame))
            }
        }
    }

    companion object {
        /**
         * Returns null unless the stored code exceeds both 5 and the dismissed code. For example,
         * code 8 with dismissed 8 gives null, while dismissed 7 gives an update. A missing name or
         * URL becomes an empty string.
         */
        @JvmStatic
        fun loadUpdateInfo(): UpdateInfo? {
            val ctx = AppContext.ctx
            val remoteCode = ctx.getSharedPreferences("app", Context.MODE_PRIVATE).getInt("update_code", 0)
            val ctx2 = AppContext.ctx
            val dismissed = ctx2.getSharedPreferences("app", Context.MODE_PRIVATE).getInt("update_dismissed", 0)
            val hasUpdate = remoteCode > 5 && remoteCode > dismissed
            if (!hasUpdate) return null
            val ctx3 = AppContext.ctx
            val vName = ctx3.getSharedPreferences("app", Context.MODE_PRIVATE).getString("update_name", "") ?: ""
            val ctx4 = AppContext.ctx
            val dlUrl = ctx4.getSharedPreferences("app", Context.MODE_PRIVATE).getString("update_url", "") ?: ""
            return UpdateInfo(remoteCode, vName, dlUrl)
        }
    }
}
