package app.dialogs;

import java.util.function.Consumer;

import app.callbacks.BaseHost;

/**
 * Takes the result of a dialog a screen opened through its host (kind 6: the filter screen's
 * dialog, kind 28: a payment transaction's dialog). The result is kept on the handler; the dialog
 * itself has already acted by closing.
 */
public final class DialogResultHandler implements Consumer<Object> {
    public final BaseHost host;
    public final int kind;
    /** The last result the dialog gave; null until it closes with one. */
    public Object result;

    public DialogResultHandler(BaseHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        result = value;
    }
}
