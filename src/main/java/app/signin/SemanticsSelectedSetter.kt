package app.signin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o2.a

internal class SemanticsSelectedSetter(
    private val isSelected: Boolean,
) {
    operator fun invoke(semantics: SemanticsPropertyReceiver) {
        // Only isSelected decides which of the two values is set.
        o2.t_2.q.a(semantics,
            if (isSelected) {
                i1.k_2.e
            } else {
                i1.k_2.c
            }
        )
    }
}
