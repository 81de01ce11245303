package j8

import kotlinx.coroutines.channels.SendChannel

/** trySend(element) */
fun <E> SendChannel<E>.s(element: E) = trySend(element)
