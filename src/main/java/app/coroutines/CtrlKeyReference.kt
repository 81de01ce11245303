/*
 * Describes a one-argument property reference named isCtrlPressed, with no bound receiver, whose
 * JVM signature takes an android KeyEvent and returns a boolean. The companion's initializer
 * builds one such reference when the class loads.
 */
package app.coroutines

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference1Impl

class CtrlKeyReference(receiver: Any?, owner: Class<*>, name: String, signature: String, referenceFlags: Int) :
    PropertyReference1Impl(receiver, owner, name, signature, referenceFlags) {

    companion object {
        @JvmField
        val flags: Int = 0

        init {
            CtrlKeyReference(
                CallableReference.NO_RECEIVER,
                y1.c_2::class.java,
                "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z",
                1
            )
        }
    }
}
