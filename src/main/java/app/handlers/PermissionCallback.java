package app.handlers;

import java.util.function.Consumer;

import app.card.entry.AddCreditCardController;
import app.phone.CardEntryCommand;

/**
 * A permission request's callback, picked by kind: 1 (camera granted) starts the card scan on the
 * card entry screen (target), 0 (camera refused for good) tells it that the permission is needed;
 * 6 takes the answer to the call-phone request, which needs no further step.
 */
public final class PermissionCallback implements Runnable, Consumer<Object> {
    public final Object target;
    public final int kind;

    public PermissionCallback(int kind) {
        this(null, kind);
    }

    public PermissionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((AddCreditCardController) target).emitIntentWithData(CardEntryCommand.SHOW_PERMISSION_REQUIRED, null);
                return;
            case 1:
                ((AddCreditCardController) target).emitIntentWithData(CardEntryCommand.SCAN_CARD, null);
                return;
            default:
                return;
        }
    }

    @Override
    public void accept(Object result) {
        run();
    }
}
