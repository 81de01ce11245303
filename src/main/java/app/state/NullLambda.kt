/*
 * Supplies a zero-argument function that always returns null, ignoring arity.
 */
package app.state

class NullLambda(arity: Int) : () -> Any? {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        val NULL_INSTANCE: NullLambda = NullLambda(0)
    }
}
