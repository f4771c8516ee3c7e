package app.flow;

import reactive.ActivityObservable;

/**
 * A node of the order state that publishes its values and its states as streams.
 */
public interface StreamSource {
    ActivityObservable getStatesStream();

    ActivityObservable getValueStream();
}
