package pageevents;

/**
 * Told when the content of a list page changes; the event may come on any thread. The list page is
 * its controller's view.
 */
public interface PageChangeListener extends app.transition.TransitionTarget {
    void onPageChanged(Object event);
}
