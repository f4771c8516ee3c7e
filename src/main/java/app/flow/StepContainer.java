package app.flow;

import java.util.ArrayList;
import java.util.List;

/**
 * A step made of child steps, kept in order. next gives the step after a child; complete ends the
 * container (finishing is set while it winds down).
 */
public abstract class StepContainer extends app.polling.PollingTask {
    public final List<Step> steps = new ArrayList<>();
    public boolean finishing;
    public boolean succeeded;

    /** Starts the flow: each of its steps is shown in turn. */
    @Override
    public void start() {
        super.start();
        for (Step step : new ArrayList<>(steps)) {
            step.show();
        }
    }

    /** The child after the given one, or null when it is the last (or not a child). */
    public Step next(Step step) {
        int index = steps.indexOf(step);
        return index >= 0 && index + 1 < steps.size() ? steps.get(index + 1) : null;
    }

    /** A child step's shown screen is gone: the container is marked changed, so it looks again for the step to run. */
    public void clearChild() {
        markDirty();
    }

    /** Ends the container: succeeded tells how; the container then counts as complete. */
    public void complete(boolean succeeded) {
        this.succeeded = succeeded;
        this.finishing = false;
        complete();
        release();
    }
}
