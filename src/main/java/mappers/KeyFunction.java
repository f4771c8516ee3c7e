package mappers;

import java.util.function.Function;

import app.api.PaymentMethod2;

/**
 * Reads the key a value is sorted or matched by; kind 26 gives a payment method's account type.
 */
public final class KeyFunction implements Function<Object, Object> {
    public final int kind;

    public KeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return ((PaymentMethod2) value).paymentMethodType;
    }
}
