package a0

/** R8's hash step: (hash + value) * factor */
object q_2 { @JvmStatic fun c(value: Int, hash: Int, factor: Int) = (hash + value) * factor }
