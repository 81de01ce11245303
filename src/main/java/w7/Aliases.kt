package w7

/** Function0/1/3; a()/f() are invoke */

fun (() -> Any?).a(): Any? = invoke()
fun ((Any?) -> Any?).f(p: Any?): Any? = invoke(p)
