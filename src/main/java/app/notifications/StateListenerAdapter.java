/*
 * Lets the processor change only the tracker's pending flag: setEnabled passes its argument on as
 * pending and keeps the tracker's current enabled value.
 */
package app.notifications;

import app.transition.VisibilityCallback;

public final class StateListenerAdapter implements VisibilityCallback {

    public final ActiveItemTracker owner;

    public StateListenerAdapter(ActiveItemTracker tracker) {
        owner = tracker;
    }

    @Override
    public void setEnabled(boolean pending) {
        ActiveItemTracker tracker = owner;
        boolean enabled = tracker.enabled;
        tracker.setState(enabled, pending);
    }
}
