/*
 * Accepts only regular files whose names end in .json, skipping directories.
 */
package app.api

import java.io.File
import java.io.FileFilter

class JsonFileFilter : FileFilter {
    override fun accept(file: File) =
        file.isFile && file.name.endsWith(".json")
}
