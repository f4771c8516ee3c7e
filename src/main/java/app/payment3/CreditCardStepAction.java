/*
 * Dispatches the card screen's callbacks for CreditCardStep by the mode fixed at construction:
 * mark the card store ready, finish the step, or recover from a failed show.
 */
package app.payment3;

import functions.ValueConsumer;
import app.transition.TransitionType;

public final class CreditCardStepAction implements ValueConsumer {
    public final int switching_field;
    public final CreditCardStep step;

    public CreditCardStepAction(CreditCardStep creditCardStep, int i) {
        this.switching_field = i;
        this.step = creditCardStep;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                this.step.cardStore.ready = true;
                return;
            case 1: {
                CreditCardStep creditCardStep = this.step;
                ((PassengerAddCreditCardController) creditCardStep.flow).layoutDirection3 = TransitionType.RIGHT_TO_LEFT;
                creditCardStep.complete();
                return;
            }
            default: {
                // Every mode other than 0 and 1 lands here, so its argument must be a Throwable.
                Throwable th = (Throwable) obj;
                CreditCardStep creditCardStep = this.step;
                creditCardStep.logger.error("Error on show PassengerAddCreditCardController.", th);
                ((PassengerAddCreditCardController) creditCardStep.flow).layoutDirection3 = TransitionType.LEFT_TO_RIGHT;
                // Resumes the chain instead of calling complete().
                creditCardStep.getChain().resume();
                return;
            }
        }
    }
}
