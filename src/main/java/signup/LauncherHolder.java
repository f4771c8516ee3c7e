package signup;

import app.screens.VerificationCodeController;

/** Holds the verification-code controller that a retry countdown is started on. */
public final class LauncherHolder {
    public final VerificationCodeController launcher;

    public LauncherHolder(VerificationCodeController launcher) {
        this.launcher = launcher;
    }
}
