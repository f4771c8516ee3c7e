package measurement;

import android.os.Bundle;

/** Sees each analytics event before it is logged: when, its parameters, origin and name. */
public interface EventHook {
    void interceptEvent(long timestamp, Bundle params, String origin, String name);
}
