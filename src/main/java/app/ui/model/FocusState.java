/*
 * Visibility and focus flags; toString gives, for example, "visible = true; focused = false"
 * without a class name.
 */
package app.ui.model;

public final class FocusState {
    public final boolean visible;
    public final boolean focused;

    public FocusState(boolean visible, boolean focused) {
        this.visible = visible;
        this.focused = focused;
    }

    @Override
    public final String toString() {
        return "visible = " + visible + "; focused = " + focused;
    }
}
