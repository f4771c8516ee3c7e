package g9;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State of the app-indexing session: a is the shared instance, f whether indexing is enabled, and
 * a() the id of this device session, made once per process.
 */
public final class d_2 {
    public static final d_2 a = new d_2();
    public static final AtomicBoolean f = new AtomicBoolean(false);
    private static volatile String deviceSessionId;

    private d_2() {
    }

    public static String a() {
        if (deviceSessionId == null) {
            synchronized (d_2.class) {
                if (deviceSessionId == null) {
                    deviceSessionId = UUID.randomUUID().toString();
                }
            }
        }
        return deviceSessionId;
    }
}
