/*
 * Handles the result of the company picker for a SetupStep. Kind 0 reads the picker's result, then
 * either stores it and completes the step or restarts the step. Any other kind treats the value as
 * an error and restarts.
 */
package app.action;

import functions.ValueConsumer;
import app.message.Address2;
import app.screens.ArrowBackController;
import app.controller.Controller;

public final class ResultConsumer implements ValueConsumer {

    public final int kind;
    public final SetupStep step;

    public ResultConsumer(SetupStep step, int i) {
        this.kind = i;
        this.step = step;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Controller controller = (Controller) obj;
                SetupStep step = this.step;

                Address2 selected = ((ArrowBackController) controller).result;
                // Both Address2.EMPTY and null mean no company was chosen, so the step restarts.
                if (selected != Address2.EMPTY && selected != null) {
                    // The session manager holds the chosen company.
                    step.getAppState().company = selected;
                    step.complete();
                    return;
                }
                step.restart();
                return;
            default:
                Throwable error = (Throwable) obj;
                this.step.restart();
                return;
        }
    }
}
