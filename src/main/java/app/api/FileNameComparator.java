/*
 * Orders File objects by getName using Kotlin compareValues, so names compare in String natural
 * order; an argument that is not a File fails the cast.
 */
package app.api;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((File)obj).getName(), ((File)obj2).getName());
    }
}
