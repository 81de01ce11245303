package app.state

import j7.a
import j7.y_2
import v0.r_2

public final class ContentLambda(
    public final val enabled: Boolean,
    public final val content: () -> Unit,
    public final val updateChangedFlags: Int,
    public final val ENABLED: Int,
) : (r_2?, Int) -> y_2 {

    public override fun invoke(composer: r_2?, changed: Int): y_2 {
        k6.a_2.a(
            enabled,
            content,
            composer,
            v0.b_2.w(updateChangedFlags or 1),
            ENABLED,
        )
        return y_2.a
    }
}
