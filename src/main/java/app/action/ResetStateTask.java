/*
 * Task that changes state on an InitializeAppStep by mode. Mode 0 clears controller, mode 1 copies
 * controller's transition into the flow's layoutDirection3, and any other mode clears
 * secondaryController.
 */
package app.action;

public final class ResetStateTask implements z50.a_2 {
    public final int mode;
    public final InitializeAppStep owner;

    public ResetStateTask(InitializeAppStep owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.owner.controller = null;
                return;
            case 1: {
                InitializeAppStep step = this.owner;
                // Needs controller to be non-null. If mode 0 has already cleared it, this throws
                // NullPointerException.
                step.flow.layoutDirection3 = step.controller.transition;
                return;
            }
            default:
                this.owner.secondaryController = null;
        }
    }
}
