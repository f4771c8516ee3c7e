package analytics.dispatch;

/**
 * An action run later through PendingTask kind 3; scheduled is true while a run is pending and is cleared
 * before the action performs, so the action may schedule itself again.
 */
public final class DeferredAction {

    /** The work. */
    public interface Action {
        void perform();
    }

    public final Action action;
    public volatile boolean scheduled;

    public DeferredAction(Action action) {
        this.action = action;
    }
}
