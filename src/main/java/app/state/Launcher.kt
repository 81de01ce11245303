package app.state

import android.content.Context
import java.io.File

/** Writes exported data where the FileProvider shares it from (cache/export). */
object Launcher {
    fun launch(context: Context, json: String): File {
        val dir = File(context.cacheDir, "export").apply { mkdirs() }
        return File(dir, "scroll-count-export.json").apply { writeText(json) }
    }
}
