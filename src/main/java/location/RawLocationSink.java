package location;

import app.message.Location2;
import logging.Logger2;

/**
 * Forwards raw location fixes to the server while cutoffTime is set: fixes stamped at or before the
 * cutoff are kept as lastLocation and posted through sender. A cutoffTime of 0 turns this off.
 */
public final class RawLocationSink {
    public final Object log = Logger2.forClass(RawLocationSink.class);
    public final Object sender;
    public volatile long cutoffTime;
    public volatile Location2 lastLocation;

    public RawLocationSink(Object sender) {
        this.sender = sender;
    }
}
