/*
 * Reports loading to a VerificationCodeController: showing and hiding progress emit SHOW_PROGRESS
 * with true or false, and a false result moves the controller to the DelegatingHandler given at
 * construction.
 */
package app.screens;

import app.phone.CodeEntryCommand;
import app.state.FacebookState;

public final class LoadingCallback extends FacebookState {

    public final VerificationCodeController controller;
    public final app.support.DelegatingHandler state;

    public LoadingCallback(VerificationCodeController controller, app.support.DelegatingHandler state) {
        super(controller, 28);
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final void showProgress() {
        controller.emitIntentWithData(CodeEntryCommand.SHOW_PROGRESS, true);
    }

    @Override
    public final void hideProgress() {
        controller.emitIntentWithData(CodeEntryCommand.SHOW_PROGRESS, false);
    }

    @Override
    public final void onResult(boolean z) {
        // A true result leaves the controller's state unchanged.
        if (z) {
            return;
        }
        controller.setState(state);
    }
}
