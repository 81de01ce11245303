/*
 * Runs the work behind WorkForegroundUpdater.setForegroundAsync. It reads the updater's private
 * DAO and processor by reflection, checks that the work spec still exists and is unfinished,
 * starts the worker as foreground through the processor, and then sends the foreground dispatcher
 * service an intent to post the notification. The check must come first: a missing or finished
 * spec throws before any foreground state changes.
 */
package h7

import android.content.Context
import androidx.work.ForegroundInfo
import androidx.work.WorkInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WorkForegroundUpdater
import java.util.UUID

/** WorkForegroundUpdater.setForegroundAsync's task: the worker's notification moves to the foreground service. */
class ForegroundInfoTask(private val updater: WorkForegroundUpdater, private val id: UUID, private val info: ForegroundInfo, private val context: Context) : () -> Any? {
    /**
     * The lookup is repeated on every call; a missing field throws NoSuchFieldException.
     */
    private fun field(name: String) = WorkForegroundUpdater::class.java.getDeclaredField(name).apply { isAccessible = true }.get(updater)
    override fun invoke(): Any? {
        val workSpecId = id.toString()
        val workSpec = (field("mWorkSpecDao") as androidx.work.impl.model.WorkSpecDao).getWorkSpec(workSpecId)
        // A null or finished spec means the worker has already returned its Result, so the
        // IllegalStateException tells the caller the order of calls was wrong.
        if (workSpec == null || workSpec.state.isFinished) {
            throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
        }
        (field("mForegroundProcessor") as androidx.work.impl.foreground.ForegroundProcessor).startForeground(workSpecId, info)
        // The intent carries the spec's generational id together with info, so the service updates
        // the notification for this generation of the work.
        context.startService(SystemForegroundDispatcher.createNotifyIntent(context, workSpec.generationalId(), info))
        // The task's value is always null; callers learn of success only because no exception was
        // thrown.
        return null
    }
}
