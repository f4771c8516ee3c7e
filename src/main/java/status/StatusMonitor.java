package status;

/** Watches one part of the app's status; update re-reads it when a watched flag changes. */
public interface StatusMonitor {
    void update();
}
