package app.signin;

import com.valvaza.data.AppDay;

import java.util.Comparator;
import java.util.Map;

// Orders map entries by their AppDay's video count, highest first.
public final class AppDayDescendingComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        // o1 is passed before o, reversing the order. Entry values must be AppDay or the cast
        // throws.
        return f9.l_2.n(((AppDay) ((Map.Entry) o1).getValue()).videos, ((AppDay) ((Map.Entry) o).getValue()).videos);
    }
}
