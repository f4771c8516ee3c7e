package stream;

import emitter.StreamEmitter;

/**
 * Something that starts pushing its events into an emitter once a subscriber arrives.
 */
public interface StreamSource {
    void subscribeToAnalytics(StreamEmitter emitter);
}
