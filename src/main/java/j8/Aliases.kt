package j8

import kotlinx.coroutines.channels.SendChannel


typealias e_2<E> = kotlinx.coroutines.channels.Channel<E>

/** receive() */
suspend fun <E> kotlinx.coroutines.channels.ReceiveChannel<E>.f() = receive()
