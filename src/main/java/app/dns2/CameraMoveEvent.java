package app.dns2;

/**
 * A move of the map camera: whether a gesture was going on, whether the user caused it, and
 * whether the zoom changed.
 */
public final class CameraMoveEvent {
    public final boolean gestureInProgress;
    public final boolean userAction;
    public final boolean zoomChanged;

    public CameraMoveEvent(boolean gestureInProgress, boolean userAction, boolean zoomChanged) {
        this.gestureInProgress = gestureInProgress;
        this.userAction = userAction;
        this.zoomChanged = zoomChanged;
    }
}
