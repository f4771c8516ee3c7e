package x;

import java.util.concurrent.Executor;

/** The camera's focus and metering control; b is the executor its focus work runs on. */
public final class n0_2 {
    public final Executor b;

    public n0_2(Executor b) {
        this.b = b;
    }
}
