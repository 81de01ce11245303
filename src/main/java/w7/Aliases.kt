package w7

/** Function0/1/3; a()/f() are invoke */
typealias a_2 = () -> Any?
typealias c_2 = (Any?) -> Any?
typealias f_2 = (Any?, Any?, Any?) -> Any?

fun (() -> Any?).a(): Any? = invoke()
fun ((Any?) -> Any?).f(p: Any?): Any? = invoke(p)
