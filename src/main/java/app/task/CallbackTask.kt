package app.task

import app.callback.Callback
import app.callback.CompletionAction
import kotlin.jvm.internal.Ref

class CallbackTask(val callback: Callback, val holder: Ref.ObjectRef<*>, val mode: Int) : CompletionAction {
    /**
     * Reads holder.element when run, not when the task was built.
     */
    override fun run() {
        when (mode) {
            0 -> callback.onResult(holder.element)
            else -> callback.onResult(holder.element)
        }
    }

}
