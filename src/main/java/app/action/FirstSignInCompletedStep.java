/*
 * Onboarding step that saves the passenger's firstSignInCompleted flag and, when the flow can show
 * a child, also shows one through requestAsync. isStepComplete reads the same flag, so the step
 * counts as done once the saved settings hold it. The save and the shown child each get a
 * CallbackObserver around a DialogDismissTask: mode 0 for the save and mode 1 for the child.
 * onExit cancels any progress dialog still held.
 */
package app.action;

import app.api.UserFlags;
import app.state.FacebookState;
import app.controller.Controller;
import app.messages.HandlerRegistry;
import app.payment3.PassengerAddCreditCardController;
import app.registry.RegistryHolder;
import app.screens.AppUpdatePresenter;

public final class FirstSignInCompletedStep extends OnboardingStep {
    /**
     * Shared with DialogDismissTask. Both it and onExit cancel the dialog and set this field to
     * null.
     */
    public AppUpdatePresenter progressDialog;
    /**
     * Epoch milliseconds that DialogDismissTask measures against the two-second minimum. Mode 1
     * sets it back to zero.
     */
    public long shownAtMillis;
    /**
     * When false, DialogDismissTask mode 0 dismisses the dialog and completes the step without
     * waiting.
     */
    public boolean minTimeEnforced;
    /**
     * Holds the save subscription. A new save is started only when this is null or its e() returns
     * true.
     */
    public observers.CallbackObserver subscription;

    @Override
    public final String getStepName() {
        return "FirstSignInCompletedStep";
    }

    @Override
    public final void onExit() {
        super.onExit();
        Controller dialog = this.progressDialog;
        if (dialog != null) {
            dialog.cancel();
            this.progressDialog = null;
        }
    }

    @Override
    public final boolean isStepComplete() {
        // Done once the passenger's saved flags say the first sign-in was completed.
        return flow.getServiceActor().handlerRegistry.client.settings.firstSignInCompleted;
    }

    @Override
    public final void startStep() {
        app.errors.ErrorConsumer scheduler = b60.f_2.e;
        observers.CallbackObserver current = subscription;
        // When current.e() is false the earlier subscription is kept and no second save is made.
        if (current == null || current.e()) {
            HandlerRegistry registry = flow.getServiceActor().handlerRegistry;
            // The flag is set on the snapshot object that is then passed to save.
            UserFlags request = registry.client.settings.snapshot();
            request.firstSignInCompleted = true;
            reactive.Completable completable = registry.client.save(request);
            DialogDismissTask task = new DialogDismissTask(this, 0);
            completable.getClass();
            observers.CallbackObserver subscriptionNew = new observers.CallbackObserver(0, scheduler, task);
            completable.l(subscriptionNew);
            subscription = subscriptionNew;
            x50.Disposable[] tasks = {subscriptionNew};
            // Added to the step's disposables along with being stored in subscription.
            disposables.c(tasks);
        }
        // The save above is already under way even when no child can be shown and this returns.
        if (!canRun()) {
            return;
        }
        reactive.Completable completable = requestAsync(new ValueSupplier(this, 2), new DispatchingConsumer(this, 2));
        predicates.AlwaysTruePredicate errorHandler = b60.f_2.f;
        completable.getClass();
        reactive.Completable completable1 = com.bumptech.glide.d_2.n(new f60.a_2(3, completable, errorHandler));
        DialogDismissTask task = new DialogDismissTask(this, 1);
        completable1.getClass();
        completable1.l(new observers.CallbackObserver(0, scheduler, task));
    }

    public FirstSignInCompletedStep(PassengerAddCreditCardController flow) {
        super(flow);
    }
}
