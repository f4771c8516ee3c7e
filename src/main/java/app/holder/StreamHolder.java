package app.holder;

import reactive.ActivityObservable;

/** A step of the order being built whose current value can be watched. */
public interface StreamHolder {
    /** The step's values: the current one first, then each change. */
    ActivityObservable valueStream();

    /** The step's states: the current one first, then each change. */
    ActivityObservable stateStream();
}
