/*
 * Binds a Settings2 slot by keeping the given action and enabled flag in public fields, while
 * value and visibility updates leave the object unchanged.
 */
package app.ui.binding;

import app.widgets.Settings2;

public final class ActionField implements Settings2 {
    public Runnable action;
    public boolean enabled;

    @Override // app.widgets.Settings2
    public final void setAction(Runnable runnable) {
        this.action = runnable;
    }

    @Override // app.widgets.Settings2
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override // app.widgets.Settings2
    public final void setValue(Object obj) {
        // A value that is not a String fails this cast with ClassCastException.
        String str = (String) obj;
    }

    @Override // app.widgets.Settings2
    public final void setVisible(boolean z) {
    }
}
