package app.coroutines

/**
 * kind picks which owner state the callback value is written to.
 */
class CallbackAdapter(private val owner: e0.a1_2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> { owner.q.value = value as Boolean; Unit }
            1 -> {
                val newValue = value as w2.y_2
                val newText = newValue.a.f
                val currentText = owner.j
                // Only a real text change resets k to None and clears one flag: t if it is set,
                // otherwise s.
                if (newText != currentText?.f) {
                    owner.k.value = e0.o0_2.None
                    if (owner.t.value) {
                        owner.t.value = false
                    } else {
                        owner.s.value = false
                    }
                }
                // f and e get the zero value before u receives the new value.
                val zero = r2.o0_2.b
                owner.f(zero)
                owner.e(zero)
                owner.u(newValue)
                val scope = owner.b
                scope.a?.s(scope, null)
                Unit
            }
            2 -> { owner.r.b((value as w2.j_2).a); Unit }
            else -> owner.r.b((value as w2.j_2).a)
        }
    }
}
