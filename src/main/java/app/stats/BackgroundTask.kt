/*
 * Runs a job picked by kind: 0 deletes events.jsonl in the files directory, 1 queues a kind-2 task
 * on a new single-thread executor, and other values run the else branch.
 */
package app.stats

import android.content.Context
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Background jobs on [context], chosen by [kind]. */
class BackgroundTask(
    private val context: Context,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
        0 -> File(context.filesDir, "events.jsonl").delete()
        // Kind 2 runs on the executor's one worker thread, not on the calling thread.
        1 -> ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()).execute(BackgroundTask(context, 2))
        else -> u4.d_2.t(context, l.a_2(1), u4.d_2.a, false)
        }
    }
}
