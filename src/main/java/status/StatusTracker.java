package status;

/** Tracks the app's status: refreshed on demand, with named properties such as HAS_INTERNET. */
public interface StatusTracker {
    void refresh();

    void setProperty(String name, String value);
}
