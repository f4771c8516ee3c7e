package connection;

import app.functions.Observer;

/**
 * Publishes one stream to the observer that subscribed to it (emitter); once completed the emitter
 * is dropped, so the stream cannot complete twice.
 */
public final class StreamPublisher {
    /** The subscribed observer; null before a subscription and after completion. */
    public Observer emitter;
}
