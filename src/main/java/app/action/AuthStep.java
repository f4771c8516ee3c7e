/*
 * Drives one onboarding step in one of two modes fixed at construction. Mode 0, from the
 * one-argument constructor, shows the phone signup screen and is complete once the host's user
 * session is active. Mode 1, from the two-argument constructor, opens a user-info screen through
 * the flow's navigator and is complete when the flow has a user. In mode 0, startStep has
 * ValueSupplier kind 0 build the signup screen and store it in controller. onResume later pushes
 * the flow's layout direction into that screen and into a verification child.
 */
package app.action;

import app.payment3.PassengerAddCreditCardController;
import app.functional.Callbacks;
import app.screens.PhoneSignupController;
import app.screens.VerificationCodeController;
import app.dispatch2.TaskDispatcher;
import app.controller.Controller;
import app.controller.ServiceController;

public final class AuthStep extends OnboardingStep {

    /**
     * In mode 0 this is null until ValueSupplier kind 0 stores the signup screen. In mode 1 it is
     * the flow passed first to the two-argument constructor.
     */
    public Controller controller;

    public final int mode;

    public AuthStep(PassengerAddCreditCardController flow) {
        super(flow);
        this.mode = 0;
    }

    @Override
    public final String getStepName() {
        switch (this.mode) {
            case 0:
                return "AuthStep";
            default:
                return "UserStep";
        }
    }

    @Override
    public void onResume() {
        switch (this.mode) {
            case 0:
                // A resume before startStep has built the screen finds null here and does nothing.
                PhoneSignupController signup = (PhoneSignupController) this.controller;
                if (signup != null) {
                    PassengerAddCreditCardController flow = this.flow;
                    signup.layoutDirection = flow.layoutDirection3;
                    // Only a VerificationCodeController child gets the back transition and the
                    // restored flag.
                    Controller child = signup.childController.childOf(signup);
                    if (child instanceof VerificationCodeController) {
                        VerificationCodeController verification = (VerificationCodeController) child;
                        verification.backTransition = flow.layoutDirection3;
                        verification.setRestored(true);
                    }
                    ((PhoneSignupController) this.controller).update();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean isStepComplete() {
        switch (this.mode) {
            case 0:
                return this.flow.host.userSession.isSessionActive();
            default:
                // Checking completion in mode 1 also writes the result into the stored flow's
                // profileCheckEnabled, so this check is not read-only.
                PassengerAddCreditCardController userFlow = (PassengerAddCreditCardController) this.controller;
                boolean hasUser = this.flow.hasUser();
                userFlow.profileCheckEnabled = hasUser;
                return hasUser;
        }
    }

    @Override
    public final void startStep() {
        switch (this.mode) {
            case 0:
                // The flag is cleared before the request starts; SignInStep reads it in its
                // ordinal-19 case.
                this.flow.authenticated = false;
                requestAsync(new ValueSupplier(this, 0), new DispatchingConsumer(this, 0)).start();
                return;
            default:
                // An inactive step starts nothing and just returns.
                if (isActive()) {
                    ValueSupplier supplier = new ValueSupplier(this, 5);
                    DispatchingConsumer consumer = new DispatchingConsumer(this, 7);
                    PassengerAddCreditCardController flow = this.flow;
                    flow.navigator.open(flow, supplier, consumer).subscribe(new TaskDispatcher(this, 3), Callbacks.onErrorMissing, Callbacks.emptyAction);
                    return;
                }
                return;
        }
    }

    public AuthStep(PassengerAddCreditCardController userFlow, PassengerAddCreditCardController flow) {
        super(flow);
        this.mode = 1;
        this.controller = userFlow;
    }
}
