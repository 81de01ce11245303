package app.core

import android.content.Context
import android.os.Build
import java.io.File
import org.json.JSONObject

/** The application context, set first thing in ScrollCountApp.onCreate. */
object AppContext {
    lateinit var ctx: Context

    /** Writes one crash report, synchronously, to files/crashes/<time>.json for the crash upload. */
    fun recordCrash(context: Context, t: Throwable) {
        val dir = File(context.filesDir, "crashes").apply { mkdirs() }
        dir.listFiles()?.sortedBy { it.name }?.dropLast(19)?.forEach { it.delete() }
        val time = System.currentTimeMillis()
        val report = JSONObject().put("time", time).put("app_version", 5).put("sdk", Build.VERSION.SDK_INT)
            .put("device", "${Build.MANUFACTURER} ${Build.MODEL}").put("exception", t.javaClass.name)
            .put("message", t.message).put("stack", t.stackTraceToString().take(16000))
        File(dir, "%015d.json".format(time)).writeText(report.toString())
    }

    fun clamp(v: Float, lo: Float, hi: Float) = v.coerceIn(lo, hi)
}
