/*
 * Calls invoke on the held PermissionResponder when run; the stored case number selects a branch,
 * but both branches make the same call, so every value behaves alike.
 */
package app.ui5;

public final class ActionRunnable implements Runnable {
    public final int switch_case_identifier;
    public final PermissionResponder target;

    public ActionRunnable(PermissionResponder permissionResponder, int i) {
        this.switch_case_identifier = i;
        this.target = permissionResponder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PermissionResponder permissionResponder = this.target;

        switch (this.switch_case_identifier) {
            case 0:
                permissionResponder.invoke();
                return;

            default:
                permissionResponder.invoke();
                return;
        }
    }
}
