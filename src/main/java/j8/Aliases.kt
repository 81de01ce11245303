package j8

import kotlinx.coroutines.channels.SendChannel

/** trySend(element) */
fun <E> SendChannel<E>.s(element: E) = trySend(element)

typealias e_2<E> = kotlinx.coroutines.channels.Channel<E>

/** receive() */
suspend fun <E> kotlinx.coroutines.channels.ReceiveChannel<E>.f() = receive()
