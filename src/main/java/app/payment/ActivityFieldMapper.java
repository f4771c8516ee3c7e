package app.payment;

import java.util.function.Function;

/**
 * View getters of the payment code screen, by kind: 0 close button, 1 back button, 2 code field,
 * 3 timer text, 4 progress bar, 5 phone field. The callers show no part to pick out of the bound
 * view, so each kind hands the view on as it is.
 */
public final class ActivityFieldMapper implements Function<Object, Object> {
    public final int kind;

    public ActivityFieldMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object view) {
        return view;
    }
}
