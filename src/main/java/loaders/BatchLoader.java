package loaders;

import java.util.List;

import reactive.ActivityObservable;

/** Loads from the server the entries of the keys that the cache did not hold. */
public interface BatchLoader {
    ActivityObservable load(List keys);
}
