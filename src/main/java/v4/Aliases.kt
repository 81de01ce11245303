@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package v4

/** Room's TransactionElement (its Key) */
object o_2 { @JvmField val e: kotlin.coroutines.CoroutineContext.Key<*> = androidx.room.TransactionElement.Key }
