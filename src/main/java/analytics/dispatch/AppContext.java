package analytics.dispatch;

import android.content.Context;

/** What the analytics components share: the application context, the clock and the main lifecycle. */
public final class AppContext {
    public final Object context;
    public final Object clock;
    public Object mainLifecycle;

    public AppContext(Context context) {
        this.context = context;
        this.clock = java.time.Clock.systemUTC();
    }
}
