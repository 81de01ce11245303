package app.work;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class FinishedWorkInfo extends androidx.work.WorkRequest {
    public FinishedWorkInfo(UUID workSpecId,
                     androidx.work.impl.model.WorkSpec workSpec,
                     LinkedHashSet tags) {
        // Passes all three values to WorkRequest unchanged and adds no state.
        super(workSpecId, workSpec, tags);
    }
}
