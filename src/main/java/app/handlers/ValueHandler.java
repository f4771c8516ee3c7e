package app.handlers;

import java.util.function.Consumer;

import app.dialog.ActionDialogController;

/** Kind 23: the text typed into an input dialog becomes the dialog controller's current value. */
public final class ValueHandler implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ValueHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 23) {
            ((ActionDialogController) target).setLabel(value == null ? null : value.toString());
        }
    }
}
