package app.runtime;

import androidx.collection.MutableScatterMap;

/**
 * A composition that tracks what its scopes read: observations maps each read value to the scope
 * (or set of scopes) that read it, derivedStates each derived value's dependency to the derived
 * values that use it.
 */
public class TrackingComposition implements CompositionOwner {
    public final MutableScatterMap<Object, Object> observations = new MutableScatterMap<>();
    public final MutableScatterMap<Object, Object> derivedStates = new MutableScatterMap<>();
}
