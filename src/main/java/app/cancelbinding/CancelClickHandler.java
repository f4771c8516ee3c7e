package app.cancelbinding;

import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a click in the cancel-reasons screen, chosen by kind: 0 a click on a reason, which is
 * handed to the screen's view when it takes values.
 */
public final class CancelClickHandler implements Function1<Object, Unit>, Consumer<Object> {
    public final Object view;
    public final int kind;

    public CancelClickHandler(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object reason) {
        if (kind == 0 && view instanceof Consumer) {
            ((Consumer<Object>) view).accept(reason);
        }
    }

    @Override
    public Unit invoke(Object reason) {
        accept(reason);
        return Unit.INSTANCE;
    }
}
