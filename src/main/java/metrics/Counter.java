package metrics;

import java.util.ArrayList;

/**
 * Keeps weak references to the activities that are alive, in the order they were created, and the
 * frame metrics listener added to their windows.
 */
public final class Counter {
    public final ArrayList<Object> activityRefs = new ArrayList<>();
    public Object frameListener;
}
