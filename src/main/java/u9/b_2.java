package u9;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the "com.parse.bolts.measurement_event" local broadcast, kept as one instance in c
 * once it is registered. The app records nothing from these events.
 */
public final class b_2 extends BroadcastReceiver {
    public static b_2 c;

    public final Context b;

    public b_2(Context context) {
        this.b = context;
    }

    /** The registered instance, or null before the first registration. */
    public static b_2 a() {
        return c;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
