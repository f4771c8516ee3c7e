package events;

import android.os.Bundle;

/** Receives the analytics events that the app logs, with their parameters. */
public interface AnalyticsEventListener {
    void recordAnalyticsEvent(Bundle event, String name);
}
