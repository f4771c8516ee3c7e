package app.payments.flow;

import java.util.function.Function;

/**
 * A function of the order flow, chosen by kind. Kind 15 (the order screen's card function): hands
 * the tariff selection on unchanged to the card results.
 */
public final class FunctionLambda implements Function<Object, Object> {
    public final int kind;

    public FunctionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
