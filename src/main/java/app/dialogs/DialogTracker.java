package app.dialogs;

import java.util.function.Consumer;

/**
 * The launcher of a trip dialog: told the request code that the dialog's result will come back
 * under; kind names the dialog (2: SOS, 3: payment options, 4/6/7/12: order dialogs, 13: coupon).
 */
public final class DialogTracker implements Consumer<Object> {
    public final Object dialogs;
    public final int kind;
    /** The request code of the dialog now shown, or 0 before it is launched. */
    public int requestCode;

    public DialogTracker(Object dialogs, int kind) {
        this.dialogs = dialogs;
        this.kind = kind;
    }

    @Override
    public void accept(Object code) {
        requestCode = (Integer) code;
    }
}
