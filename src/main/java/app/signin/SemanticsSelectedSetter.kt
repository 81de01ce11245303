/*
 * Sets the content-type semantics on a node from a selected flag: NewPassword when selected,
 * EmailAddress otherwise, passing the receiver and type to a.
 */
package app.signin

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o2.a

internal class SemanticsSelectedSetter(
    private val isSelected: Boolean,
) {
    operator fun invoke(semantics: SemanticsPropertyReceiver) {
        SemanticsProperties.ContentType.a(semantics,
            if (isSelected) {
                ContentType.NewPassword
            } else {
                ContentType.EmailAddress
            }
        )
    }
}
