package app.ui.binding;

import contract.Settings2;

public final class ActionField implements Settings2 {
    public Runnable action;
    public boolean enabled;

    /**
     * Only stores the action and enabled flag for later reads; setValue and setVisible change
     * nothing.
     */
    @Override // contract.Settings2
    public final void setAction(Runnable runnable) {
        this.action = runnable;
    }

    @Override // contract.Settings2
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override // contract.Settings2
    public final void setValue(Object obj) {
        String str = (String) obj;
    }

    @Override // contract.Settings2
    public final void setVisible(boolean z) {
    }
}
