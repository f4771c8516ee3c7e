// Stand-in for Firebase Crashlytics' uncaught-exception handler, which is not served here: it only
// keeps the flag that says a crash is being handled, which stays false since nothing is installed.
package mf;

import java.util.concurrent.atomic.AtomicBoolean;

public final class r_2 {
    /** Set while a crash is being handled; non-fatal events are not written meanwhile. */
    public final AtomicBoolean e = new AtomicBoolean(false);
}
