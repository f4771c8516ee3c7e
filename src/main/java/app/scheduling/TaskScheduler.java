package app.scheduling;

import app.controller.Controller;
import app.dispatch5.AppComponents;
import app.presenters.MainScreenPresenter;
import app.profile.DismissableController;
import app.profile.ProfileContainerController;

/**
 * The main screen's flow once its route is chosen (after a picked destination or pre-order time): a
 * DismissableController, which the order confirmation dismisses, whose step is the order screen
 * (OrderSummaryStep), which goes on to the order confirmation (ProfileContainerController, shown over the owner). Once started it shows its steps, and runs its
 * trigger (if any) on the main thread, counting as running until the trigger has run.
 */
public final class TaskScheduler {
    private TaskScheduler() {
    }

    public static DismissableController schedule(Object owner, Object screen, Runnable trigger, AppComponents components) {
        DismissableController flow = new DismissableController(done -> { });
        ProfileContainerController confirmation = new ProfileContainerController((Controller) owner, (MainScreenPresenter) screen);
        confirmation.container = flow;
        app.profile.OrderSummaryStep summary = new app.profile.OrderSummaryStep((Controller) owner, (MainScreenPresenter) screen, confirmation);
        summary.container = flow;
        flow.steps.add(summary);
        flow.trigger = trigger;
        return flow;
    }
}
