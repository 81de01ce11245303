package app.stats

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

object EventLog {
    /** Single thread that performs all writes to the log file. */
    val ioExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Destination of the log; nothing is written while it is null. */
    var logFile: File? = null
    /** Whether events are recorded. */
    val enabledFlow = MutableStateFlow(false)
    val enabled: StateFlow<Boolean> = enabledFlow

    /** Appends [data], without its null values, as one JSON line. */
    fun writeLog(data: Map<String, Any?>) {
        // Both checks happen at call time; events logged while disabled or without a file are
        // dropped.
        if (!enabledFlow.value) return
        val file = logFile ?: return
        // The JSON is built on the caller's thread; only the file work is queued.
        val json = JSONObject(data.filterValues { it != null }).toString()
        // One thread keeps appends in call order and never overlaps them with the trim.
        ioExecutor.execute {
            file.apply {
                appendText(json + "\n")
                if (length() > 512_000) writeText(readLines().takeLast(1000).joinToString("\n") + "\n")
            }
        }
    }
}
