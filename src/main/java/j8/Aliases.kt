package j8


/** receive() */
suspend fun <E> kotlinx.coroutines.channels.ReceiveChannel<E>.f() = receive()
