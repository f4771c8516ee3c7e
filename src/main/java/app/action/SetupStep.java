/*
 * One class covers two onboarding steps, chosen by variant: 0 is the company step and any other
 * value is the demo-mode step. Each overridden method switches on variant. The company step is
 * complete once the profile is loaded or the session lists no companies. The demo step is complete
 * once its shown-flag is stored as "true" or the current service space is not DEMO. startStep
 * shows a child only when canRun allows it, using a different call chain for each variant.
 */
package app.action;

import java.util.ArrayList;
import java.util.Objects;

import app.api.ServiceSpace;
import app.api.SessionInfo;
import app.controller.Controller;
import app.events2.ActionConsumer;
import logging.Logger2;
import app.module.ServiceSpaceSource;
import app.network3.DelegateAdapter;
import app.payment3.PassengerAddCreditCardController;
import app.pickup2.DeferredActionRunnable;
import app.transition.TransitionType;

public final class SetupStep extends OnboardingStep {
    /**
     * 0 selects the company step, and every other value behaves as the demo step except in onExit.
     */
    public final int variant;

    public SetupStep(PassengerAddCreditCardController flow, int variant) {
        super(flow);
        this.variant = variant;
    }

    private final void clearState() {}

    @Override
    public final String getStepName() {
        switch (variant) {
            case 0:
                return "CompanyStep";
            default:
                return "DemoModeEnabledStep";
        }
    }

    @Override
    public void onExit() {
        switch (variant) {
            // Only variant 1 skips super.onExit. Variants other than 0 and 1 use the demo name and
            // checks but still run the base onExit.
            case 1:
                break;
            default:
                super.onExit();
                break;
        }
    }

    @Override
    public final boolean isStepComplete() {
        switch (variant) {
            case 0: {
                SessionInfo info = getAppState().sessionInfo;
                // A loaded profile completes the step even when the session info is null.
                if (flow.fifthStep.profileLoaded) {
                    return true;
                }
                boolean result = false;
                if (info == null) {
                    return result;
                }
                ArrayList list = info.companies;
                // A null company list counts as zero, so it completes the step. One or more
                // companies keep it open.
                if ((list == null ? 0 : list.size()) != 0) {
                    return result;
                }
                return true;
            }
            default: {
                PassengerAddCreditCardController controller = flow;
                // The cast chain throws ClassCastException if the user model's delegates are not
                // these types.
                ServiceSpace serviceSpace = ((ServiceSpaceSource) ((DelegateAdapter) controller.userModel.delegate).delegate).current().serviceSpace;
                // parseBoolean returns false for a missing key, so the step then depends only on
                // the service space.
                return Boolean.parseBoolean(controller.host.locationService.localStorage.getString("DEMO_MODE_STEP_WAS_SHOWN")) || serviceSpace != ServiceSpace.DEMO;
            }
        }
    }

    @Override
    public final void startStep() {
        switch (variant) {
            case 0:
                if (canRun()) {
                    ValueSupplier valueSupplier = new ValueSupplier(this, 1);
                    DispatchingConsumer dispatchingConsumer = new DispatchingConsumer(this, 1);
                    Controller controller = flow;
                    // The company step subscribes to childController.show directly instead of
                    // using requestAsync. Errors go to HandlerErrorConsumer with this step's
                    // logger, and ResultConsumer 0 and 1 and TaskRunnable are the handlers passed
                    // to o.
                    w50.g_2 observable = controller.childController.show(controller, valueSupplier, dispatchingConsumer);
                    Logger2 logger1 = logger;
                    Objects.requireNonNull(logger1);
                    observable.e(new HandlerErrorConsumer(logger1, 0)).o(new ResultConsumer(this, 0), new ResultConsumer(this, 1), new TaskRunnable(this, 0));
                }
                return;
            default:
                if (canRun()) {
                    // The demo step uses requestAsync, and DeferredActionRunnable mode 5 is
                    // attached through a CallbackObserver.
                    reactive.Completable completable = requestAsync(new ValueSupplier(this, 29), new ActionConsumer(this, 11));
                    DeferredActionRunnable deferred = new DeferredActionRunnable(this, 5);
                    completable.getClass();
                    app.errors.ErrorConsumer scheduler = b60.f_2.e;
                    completable.l(new observers.CallbackObserver(0, scheduler, deferred));
                }
        }
    }

    /**
     * Raises batchUpdate, resets the profile step with autoSelect off, and then applies the update
     * with true, so both changes go through one applyUpdate call.
     */
    public void applyLeftToRightLayout() {
        TransitionType transitionType = TransitionType.LEFT_TO_RIGHT;
        PassengerAddCreditCardController controller = flow;
        controller.layoutDirection3 = transitionType;
        controller.creditCardStep.batchUpdate = true;
        ProfileStep step = controller.fifthStep;
        step.autoSelect = false;
        step.reset();
        controller.optionalStep.ifPresent(new EventDispatcher(0));
        controller.creditCardStep.applyUpdate(true);
    }
}
