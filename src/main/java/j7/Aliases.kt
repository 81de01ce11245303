package j7

/** Unit.INSTANCE */
val Unit.a: Unit get() = Unit
