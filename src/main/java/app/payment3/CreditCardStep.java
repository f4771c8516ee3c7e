/*
 * Runs the card-entry screen as one step of the start-up chain. The step counts as complete when
 * the flow can proceed, card entry is hidden, or a saved card matches; otherwise it shows the
 * child screen for a result. CreditCardStepAction handles the callbacks by marking the card store
 * ready and then either completing the step or, on error, resuming the chain.
 */
package app.payment3;

import app.action.OnboardingStep;
import app.action.ValueSupplier;
import app.api.VisibilityMode;
import app.card.store.CardStore;
import app.cardconfig.CardSettingsSource;
import app.controller.Controller;
import app.events2.ActionConsumer;
import app.preferences.SettingsHolder;
import app.steps.StepCallback;

public final class CreditCardStep extends OnboardingStep {
    public final PassengerAddCreditCardController controller;
    public final CardStore cardStore;

    /**
     * PassengerAddCreditCardController passes itself for both controller arguments.
     */
    public CreditCardStep(PassengerAddCreditCardController passengerAddCreditCardController, PassengerAddCreditCardController flowController, CardStore cardStore) {
        super(flowController);
        this.controller = passengerAddCreditCardController;
        this.cardStore = cardStore;
    }

    @Override
    public final String getStepName() {
        return "CreditCardStep";
    }

    @Override
    public final boolean isStepComplete() {
        PassengerAddCreditCardController passengerAddCreditCardController = (PassengerAddCreditCardController) this.flow;
        // Any one of the three conditions is enough, so with card visibility HIDDEN the step is
        // complete even when canProceed and hasSavedCard are both false.
        return passengerAddCreditCardController.canProceed()
                || ((app.module.HandlerRegistryAdapter) ((app.network3.DelegateAdapter) passengerAddCreditCardController.userModel.delegate).delegate).cardSettings.get().visibility == VisibilityMode.HIDDEN
                || passengerAddCreditCardController.hasSavedCard();
    }

    @Override
    public final void startStep() {
        if (!canRun()) {
            return;
        }
        ValueSupplier supplier = new ValueSupplier(this, 28);
        ActionConsumer consumer = new ActionConsumer(this, 10);
        Controller flowController = this.flow;
        // The callbacks are split by mode: 0 sets cardStore.ready when a result arrives, 1
        // completes the step on success, and 2 logs the error and resumes the chain.
        flowController.childController.showForResult(flowController, supplier, consumer)
                .doOnResult(new CreditCardStepAction(this, 0))
                .listen(new CreditCardStepAction(this, 1), new CreditCardStepAction(this, 2), new StepCallback(this, 4));
    }
}
