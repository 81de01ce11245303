package app.signin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics setters; kind 0 sets the content description to [text] (the big count's final value). */
class SemanticsTextSetter(private val text: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> o2.v_2.b(receiver, text)
        }
    }
}
