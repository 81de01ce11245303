package app.signin;

import app.stats.RankedEntry;
import c3.j_2;
import j7.y_2;
import p0.s1_2;
import p0.z0_2;
import v0.b_2;
import v0.r_2;
import w7.a_2;
import w7.c_2;
import w7.e_2;

/**
 * One callback type for three call sites. The constructor used fixes kind (0, 1 or 2), and first,
 * second and flag are read back with the casts that kind expects.
 */
public final class ComposableLambda implements e_2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final int changed;

    public ComposableLambda(RankedEntry entry, boolean administrator, c_2 onOpenProfile, int changed) {
        this.kind = 0;
        this.first = entry;
        this.flag = administrator;
        this.second = onOpenProfile;
        this.changed = changed;
    }

    public ComposableLambda(h1.r_2 modifier, a_2 executor, boolean lowStorage, int changed) {
        this.kind = 1;
        this.first = modifier;
        this.second = executor;
        this.flag = lowStorage;
        this.changed = changed;
    }

    public ComposableLambda(boolean showBugsDialog, j_2 taskConfig, s1_2 taskRunner, int changed) {
        this.kind = 2;
        this.flag = showBugsDialog;
        this.first = taskConfig;
        this.second = taskRunner;
        this.changed = changed;
    }

    @Override
    public Object d(Object first, Object second) {
        // Any kind other than 0 or 1 takes the default branch, which casts first to j_2.
        switch (kind) {
            case 0: {
                RankedEntry entry = (RankedEntry) this.first;
                c_2 onOpenProfile = (c_2) this.second;
                r_2 composer = (r_2) first;
                // The low bit is set before b_2.w: changed 6 becomes 7, while 7 stays 7.
                int content = b_2.w(this.changed | 1);
                NavigationActions.RankedEntryRow(entry, this.flag, onOpenProfile, composer, content);
                break;
            }
            case 1: {
                h1.r_2 modifier = (h1.r_2) this.first;
                a_2 executor = (a_2) this.second;
                r_2 composer = (r_2) first;
                
                int content = b_2.w(this.changed | 1);
                z0_2.e(modifier, executor, this.flag, composer, content);
                break;
            }
            default: {
                boolean showBugsDialog = this.flag;
                j_2 taskConfig = (j_2) this.first;
                s1_2 taskRunner = (s1_2) this.second;
                r_2 composer = (r_2) first;
                
                int content = b_2.w(this.changed | 1);
                z0_2.g(showBugsDialog, taskConfig, taskRunner, composer, content);
                break;
            }
        }
        // The second argument is never read by any kind.
        return y_2.a;
    }
}
