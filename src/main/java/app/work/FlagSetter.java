/*
 * Wraps an AtomicBoolean in a Runnable, so running it on any thread marks the flag.
 */
package app.work;

import java.util.concurrent.atomic.AtomicBoolean;

/** Atomically sets the supplied boolean to true when run. */
public final class FlagSetter implements Runnable {
    public final AtomicBoolean mFlag;
    public final int mode;

    public FlagSetter(AtomicBoolean flag, int i) {
        this.mode = i;
        mFlag = flag;
    }

    @Override
    public final void run() {
        // Every mode value reaches set(true), so the outcome does not depend on mode; running more
        // than once leaves the flag true.
        switch (mode) {
            case 0:
                mFlag.set(true);
                return;
            default:
                mFlag.set(true);
                return;
        }
    }
}
