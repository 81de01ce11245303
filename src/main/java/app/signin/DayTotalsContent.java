/*
 * Captures a day, its date, a total, a visibility flag and a click callback, and on invoke passes
 * them unchanged to NavigationActions.DayRow with the given Composer. The int argument is read and
 * discarded, and updateChangedFlags(1) is passed in its place.
 */
package app.signin;

import com.valvaza.data.Day;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DayTotalsContent implements Function2 {
    public final Day day;
    public final LocalDate date;
    public final double total;
    public final boolean visible;
    public final Function0 onClick;

    public DayTotalsContent(Day day, LocalDate date, double d, boolean visible, Function0 onClick, int i) {
        this.day = day;
        this.date = date;
        this.total = d;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Number) obj2).intValue();
        NavigationActions.DayRow(this.day, this.date, this.total, this.visible, this.onClick, c, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
