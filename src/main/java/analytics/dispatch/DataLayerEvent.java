package analytics.dispatch;

import android.os.Bundle;

import java.util.Date;

/** One event pushed to the data layer, with the listener that reports it. */
public final class DataLayerEvent {
    public final String name;
    public final Bundle params;
    public final String event;
    public final Date timestamp;
    public final boolean preview;
    public final Object listener;

    public DataLayerEvent(String name, Bundle params, String event, Date timestamp, boolean preview, Object listener) {
        this.name = name;
        this.params = params;
        this.event = event;
        this.timestamp = timestamp;
        this.preview = preview;
        this.listener = listener;
    }
}
