package app.callbacks;

import functions.Callback;

/**
 * One step of a payment chain, made for its target (the payment flow coordinator, the payment
 * service or the Pix key service); kind says which chain it serves: 0 the Pix payment, 2 the Fawry
 * payment or the account edit, 4 the Pix key save. Each hands the value it gets on to the next
 * step of its chain, which does the work with the same target.
 */
public final class PaymentStep implements Callback<Object, Object> {
    public final Object target;
    public final int kind;

    public PaymentStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
