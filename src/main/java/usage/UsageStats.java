package usage;

import android.content.Context;

/** The app's usage statistics, read through the application context it holds. */
public final class UsageStats {
    public final Context context;

    public UsageStats(Context context) {
        this.context = context;
    }
}
