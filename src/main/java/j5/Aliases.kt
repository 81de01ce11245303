package j5

/** coerceIn(value, min, max) */
object u_2 { @JvmStatic fun n(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max) }
