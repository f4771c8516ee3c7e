package app.sync;

import reactive.ActivityObservable;

/** A value the pickup screen follows, as the stream of its changes. */
public interface CreditSource {
    ActivityObservable changes();
}
