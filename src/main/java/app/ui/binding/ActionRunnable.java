/*
 * Runs a popup's callback when clicked, and the mode chosen at construction decides whether the
 * popup is closed first.
 */
package app.ui.binding;

import app.ui.click.ClickAction;

public final class ActionRunnable implements ClickAction {
    public final int mode;
    public final PopupWidget owner;

    public ActionRunnable(PopupWidget popupWidget, int i) {
        this.mode = i;
        this.owner = popupWidget;
    }

    @Override // app.ui.click.ClickAction
    public final void onAction() {
        switch (this.mode) {
            case 1:
                this.owner.callback.invoke();
                return;
            default:
                // Any mode other than 1 closes the popup before the callback runs, so the callback
                // always runs after the close.
                PopupWidget popup = this.owner;
                popup.close();
                popup.callback.invoke();
                return;
        }
    }
}
