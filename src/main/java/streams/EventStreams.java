package streams;

import app.streams.Stream2;
import reactive.ActivityObservable;

/**
 * Builds event streams that code can push into.
 */
public final class EventStreams {
    private EventStreams() {
    }

    /**
     * A hot stream of events: values pushed with onNext go to the current observers. Only a
     * replay of 0 is supported; the buffer size and overflow policy do not apply, since delivery
     * is immediate.
     */
    public static ActivityObservable create(int replay, int extraBufferCapacity, Object onBufferOverflow) {
        if (replay != 0) {
            throw new IllegalArgumentException("replay " + replay + " is not supported");
        }
        return new Stream2();
    }
}
