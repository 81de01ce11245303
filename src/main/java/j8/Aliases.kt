package j8

import kotlinx.coroutines.channels.SendChannel



/** receive() */
suspend fun <E> kotlinx.coroutines.channels.ReceiveChannel<E>.f() = receive()
