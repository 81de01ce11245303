/*
 * A Runnable that passes holder.element, read when run executes, to the callback's onResult, so
 * the holder must be filled first.
 */
package app.task

import androidx.credentials.CredentialManagerCallback
import kotlin.jvm.internal.Ref

class CallbackTask(val callback: CredentialManagerCallback<Any?, *>, val holder: Ref.ObjectRef<*>, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> callback.onResult(holder.element)
            else -> callback.onResult(holder.element)
        }
    }

}
