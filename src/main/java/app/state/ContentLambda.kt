/*
 * Calls k6.a_2.a with the captured enabled flag, content, composer and ENABLED, forcing bit 0 of
 * updateChangedFlags on before v0.b_2.w converts it; changed is ignored.
 */
package app.state

import androidx.compose.runtime.Composer
import j7.a
public final class ContentLambda(
    public final val enabled: Boolean,
    public final val content: () -> Unit,
    public final val updateChangedFlags: Int,
    public final val ENABLED: Int,
) : (Composer?, Int) -> Unit {

    public override fun invoke(composer: Composer?, changed: Int): Unit {
        k6.a_2.a(
            enabled,
            content,
            composer,
            v0.b_2.w(updateChangedFlags or 1),
            ENABLED,
        )
        return Unit.a
    }
}
