package j7

typealias y_2 = Unit

/** Unit.INSTANCE */
val Unit.a: Unit get() = Unit
