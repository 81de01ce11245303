package app.work;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class RunningWorkInfo extends b0_2 {
    public RunningWorkInfo(UUID workSpecId,
            r5.o_2 workSpec,
            LinkedHashSet tags) {
        // Passes all three values to b0_2 unchanged and adds no state.
        super(workSpecId, workSpec, tags);
    }
}
