package screenevents;

import action.ActionPayload;

/**
 * An event of the app-update screen: its kind and the value that goes with it (the update result
 * for BUTTON_CLICKED, a Boolean for UPDATE_AVAILABLE).
 */
public final class AppUpdateEvent extends ActionPayload {
    public AppUpdateEvent(AppUpdateKind kind, Object payload) {
        super(kind, payload);
    }
}
