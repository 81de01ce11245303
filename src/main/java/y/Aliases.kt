package y

/** require(...)'s failure: throws IllegalArgumentException with the message */
object a_2 {
    @JvmStatic fun a(message: Any): Nothing = throw IllegalArgumentException(message.toString())
}
