// Stand-in for a camera task of the Stripe card scan SDK, which is not served here: it keeps the
// camera it is handed and scans nothing.
package app.scantasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A task run with the scanner's camera once it is ready; kind 1 starts the scan, 2 sets up the flash. */
public final class ScanTask implements Function1<Object, Unit> {
    public final Object activity;
    public final int kind;
    /** The camera handed to the task, or null before it is ready. */
    public Object camera;

    public ScanTask(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object camera) {
        this.camera = camera;
        return Unit.INSTANCE;
    }
}
