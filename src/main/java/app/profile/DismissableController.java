/*
 * Wraps a dismiss callback in a root ConfiguredStep and lets the container be torn down once.
 * dismiss() cancels every step after the root, finishes the root, then completes with true. The
 * dismissed flag blocks repeat calls until PickupConfirmController.onFinishInternal clears it and
 * calls reset().
 */
package app.profile;

import app.action.ConfiguredStep;
import app.flow.Step;
import app.flow.StepContainer;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class DismissableController extends StepContainer {

    public final ConfiguredStep rootStep;
    public boolean dismissed;

    public DismissableController(Consumer dismissCallback) {
        ConfiguredStep newStep = new ConfiguredStep(dismissCallback, 2);
        this.rootStep = newStep;
        newStep.container = this;
        ((ArrayList) steps).add(newStep);
    }

    public final void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        finishing = true;
        Step rootStep = this.rootStep;
        for (Step step = next(rootStep); step != null; step = step.container.next(step)) {
            step.cancel();
        }
        rootStep.finish();
        complete(true);
    }
}
