package app.runtime;

import androidx.collection.MutableScatterMap;

import app.scatter.TokenTable;

/**
 * A scope of a composition that tracks what it read: each read instance is kept in
 * trackedInstances with the token current when it was read, and derived values it depends on in
 * trackedDependencies. Entries of an older token are pruned after the scope runs again.
 */
public class TrackedScope {
    /** The token of the scope's current run. */
    public int currentToken;
    /** The instances read, with the token of the run that read them; null before the first read. */
    public TokenTable trackedInstances;
    /** The derived values read and their dependencies; null when none were read. */
    public MutableScatterMap<Object, Object> trackedDependencies;
}
