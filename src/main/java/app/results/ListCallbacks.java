package app.results;

/** A named result handed to a sync channel when its coordinator has no handler for it. */
public interface ListCallbacks {
    String getName();
}
