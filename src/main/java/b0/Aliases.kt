package b0

/** requireTextClassificationSession's timed block: block(classifier) */
@Suppress("UNCHECKED_CAST")
fun ReceiveLoopLambda(classifier: Any?, block: Any?, completion: kotlin.coroutines.Continuation<*>?): suspend (Any?) -> Any? =
    { (block as suspend (Any?) -> Any?)(classifier) }
