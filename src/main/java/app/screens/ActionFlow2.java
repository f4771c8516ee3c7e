package app.screens;

import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * The steps of the payment code screen's streams, bound to its presenter; kind picks the role:
 * 1, 2: filters on the payment updates and on what they resolve to; the callers show no condition
 *       beyond a value being there, so a non-null value passes;
 * 0: the result of the payment's result flow, 3: a resolved payment update; both are kept as the
 *    screen's last result;
 * 4: the code's countdown ran out: the timer is no longer active.
 */
public final class ActionFlow2 implements Predicate<Object>, Consumer<Object> {
    public final PaymentCodePresenter presenter;
    public final int kind;
    public Object lastResult;

    public ActionFlow2(PaymentCodePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }

    @Override
    public void accept(Object value) {
        if (kind == 4) {
            presenter.timerActive = false;
        } else {
            lastResult = value;
        }
    }
}
