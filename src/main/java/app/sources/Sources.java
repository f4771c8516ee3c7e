package app.sources;

import reactive.ActivityObservable;

/** The streams an order flow starts from: its value and its states. */
public interface Sources {
    ActivityObservable valueSource();

    ActivityObservable statesSource();
}
