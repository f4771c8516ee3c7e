package app.tasks3;

import java.util.HashMap;
import java.util.Map;

import app.streams.Stream2;

/**
 * Keeps the objects still referenced, by key; each key whose reference is released is emitted on
 * releasedKeys.
 */
public final class ReferenceTracker {
    public final Map references = new HashMap();
    public final Stream2 releasedKeys = new Stream2();
}
