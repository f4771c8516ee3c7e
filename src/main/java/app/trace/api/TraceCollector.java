package app.trace.api;

import java.util.ArrayList;

/** Collects the entries of a source trace (each with its data), walking from a node up to the root. */
public interface TraceCollector {
    void add(Object entry, Object data);

    /** The entries collected so far, innermost first. */
    ArrayList<Object> getItems();
}
