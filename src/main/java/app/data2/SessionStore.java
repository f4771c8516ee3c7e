package app.data2;

/** The store of the session's pushed data, as the push registry provides it to the session cache. */
public interface SessionStore {
}
