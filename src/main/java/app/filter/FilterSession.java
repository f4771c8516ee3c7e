package app.filter;

/** A host filtering session: the store its host rules are applied to. */
public final class FilterSession {
    public final Object store;

    public FilterSession(Object store) {
        this.store = store;
    }
}
