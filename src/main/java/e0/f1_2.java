package e0;

import app.tasks2.u0_2;

/** A camera stream source that tells its listener when it has something for it (the listener reads the rest). */
public final class f1_2 implements u0_2 {
}
