package app.subjects;

import java.util.Collection;

import reactive.ActivityObservable;

/** A store of stored values that can be watched: the values of the given entries, each time they change. */
public interface ValueStore {
    ActivityObservable observe(Collection entries);
}
