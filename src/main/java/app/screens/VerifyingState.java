package app.screens;

import app.support.DelegatingHandler;

/**
 * State while an entered code is being verified: back and resend are ignored, and when the screen is no
 * longer busy it returns to the state it came from.
 */
public final class VerifyingState extends DelegatingHandler {
    public final VerificationCodeController controller;
    public final DelegatingHandler previous;

    public VerifyingState(VerificationCodeController controller, DelegatingHandler previous) {
        super(controller, 28);
        this.controller = controller;
        this.previous = previous;
    }

    @Override
    public void setBusy(boolean busy) {
        if (!busy) {
            controller.setState(previous);
        }
    }
}
