package models;

import app.pickup2.WaypointStep;
import app.ui.model.FocusState;
import app.ui.model.OrderScreenCommand;
import holders.SerialSlot;
import reactive.ActivityObservable;

/**
 * The waypoint step that holds two edit models, the address list and the destination: every call
 * goes to the one it is on now (current), which the presenter sets when it builds the step.
 */
public final class CombinedEditModel implements WaypointStep {
    public final int kind;
    public SerialSlot scheduler;
    /** Told when the destination is chosen. */
    public Object onDestination;
    /** Takes the models' results. */
    public Object handler;
    public Object orderStream;
    public Object listModel;
    public Object destinationModel;
    /** The model the step is on: listModel or destinationModel. */
    public Object current;

    public CombinedEditModel(int kind) {
        this.kind = kind;
    }

    private WaypointStep step() {
        return (WaypointStep) current;
    }

    @Override
    public void prepare() {
        step().prepare();
    }

    @Override
    public void refreshState() {
        step().refreshState();
    }

    @Override
    public void release() {
        step().release();
    }

    @Override
    public FocusState getDestinationState() {
        return step().getDestinationState();
    }

    @Override
    public OrderScreenCommand getDestinationAction() {
        return step().getDestinationAction();
    }

    @Override
    public FocusState getPickupState() {
        return step().getPickupState();
    }

    @Override
    public int getIndex() {
        return step().getIndex();
    }

    @Override
    public ActivityObservable withPrimarySource(ActivityObservable source) {
        return step().withPrimarySource(source);
    }

    @Override
    public ActivityObservable withSecondarySource(ActivityObservable source) {
        return step().withSecondarySource(source);
    }
}
