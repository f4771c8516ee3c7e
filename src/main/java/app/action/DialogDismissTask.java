/*
 * A task for FirstSignInCompletedStep that does one of two jobs by mode. Mode 0 closes the step's
 * progress dialog and completes the step, holding the dialog up for at least two seconds when
 * minTimeEnforced is set. Any other mode clears the dialog reference and its timestamp.
 */
package app.action;

import app.controller.Controller;

public final class DialogDismissTask implements z50.a_2 {
    public final int mode;
    public final FirstSignInCompletedStep owner;

    public DialogDismissTask(FirstSignInCompletedStep owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                FirstSignInCompletedStep step = this.owner;
                // Without a minimum time the dialog, if any, is cancelled and the step completes
                // at once.
                if (!step.minTimeEnforced) {
                    Controller dialog = step.progressDialog;
                    if (dialog != null) {
                        dialog.cancel();
                        step.progressDialog = null;
                    }
                    step.complete();
                } else if (step.progressDialog != null) {
                    // The dialog stays visible for at least two seconds.
                    long elapsed = System.currentTimeMillis() - step.shownAtMillis;
                    // Worked example: shown at 1000 ms and now 1500 gives elapsed 500, so
                    // DismissRunnable is posted after 1500 ms. If minTimeEnforced is set but
                    // progressDialog is null, nothing runs and the step is not completed here.
                    if (elapsed >= 2000L) {
                        Controller dialog = step.progressDialog;
                        if (dialog != null) {
                            dialog.cancel();
                            step.progressDialog = null;
                        }
                        step.complete();
                    } else {
                        step.flow.host.getHandler().postDelayed(new DismissRunnable(step, 0), 2000L - elapsed);
                    }
                }
                return;
            }
            // Only the references are cleared; the dialog is not cancelled here.
            default: {
                FirstSignInCompletedStep step = this.owner;
                step.progressDialog = null;
                step.shownAtMillis = 0L;
                return;
            }
        }
    }
}
