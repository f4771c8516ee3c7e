package app.runnables;

import java.util.function.Consumer;

import app.dialog.ActionDialogController;
import app.ui6.SubjectSource;

/** A callback of a presenter or dialog, picked by kind: run as a task, or given a value. */
public final class CallbackTask implements Runnable, Consumer<Object> {
    public final Object target;
    public final int kind;

    public CallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                // Closes the dialog that shows the pending request.
                ((ActionDialogController) target).dismissDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 10:
                // A change of an attached widget goes to the presenter's callback subject.
                ((SubjectSource) target).subject().onNext(value);
                break;
            default:
                break;
        }
    }
}
