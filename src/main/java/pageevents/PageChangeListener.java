package pageevents;

/**
 * Told when the content of a list page changes; the event may come on any thread.
 */
public interface PageChangeListener {
    void onPageChanged(Object event);
}
