package app.state;

import app.editing.BaseEditModel;

/**
 * The two edit states of the waypoint editor and the one in use: primaryState edits the
 * destination, secondaryState the pickup.
 */
public final class StateOwner {
    public final BaseEditModel primaryState;
    public final BaseEditModel secondaryState;
    public BaseEditModel currentState;

    public StateOwner(BaseEditModel primaryState, BaseEditModel secondaryState) {
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.currentState = primaryState;
    }

    /** Sends the current state's toolbar again. */
    public void refresh() {
        if (currentState != null) {
            currentState.refresh();
        }
    }
}
