package proxy;

import android.os.Bundle;

/** Hears the data-layer events that the tag manager service takes in (the measurement side of the runtime). */
public interface ServiceListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
