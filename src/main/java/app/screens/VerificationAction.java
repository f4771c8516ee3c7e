/*
 * Runs one of three reactions on a PhoneSignupController, chosen by kind. Kind 0 pushes a Refresh
 * state into its stateSubject, kind 1 emits SHOW_VERIFICATION_ERROR with an IntWrapper of 1, and
 * any other kind ends a running code request.
 */
package app.screens;

import app.phone.VerificationCommand;

public final class VerificationAction implements actions.Action {
    public final int kind;
    public final PhoneSignupController target;

    public VerificationAction(PhoneSignupController controller, int kind) {
        this.kind = kind;
        this.target = controller;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.stateSubject.onNext(states.Refresh.INSTANCE);
                break;
            case 1:
                app.value.IntWrapper action = new app.value.IntWrapper(1);
                this.target.emitIntentWithData(VerificationCommand.SHOW_VERIFICATION_ERROR, action);
                break;
            default:
                PhoneSignupController viewModel = this.target;
                // Guarded by requestInFlight, so if this runs more than once, progress is hidden
                // and the request-code button recomputed only the first time.
                if (viewModel.requestInFlight) {
                    viewModel.requestInFlight = false;
                    viewModel.emitIntentWithData(VerificationCommand.SHOW_PROGRESS, Boolean.FALSE);
                    viewModel.updateRequestCodeEnabled();
                }
        }
    }
}
