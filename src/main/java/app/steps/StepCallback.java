package app.steps;

import app.payment3.CreditCardStep;

/**
 * The completion callback of a step's child screen, chosen by kind: 4 the add-card screen closed
 * without a result, so the step does not complete and the flow's chain goes on.
 */
public final class StepCallback implements functions.Action {
    public final CreditCardStep step;
    public final int kind;

    public StepCallback(CreditCardStep step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            step.getChain().resume();
        }
    }
}
