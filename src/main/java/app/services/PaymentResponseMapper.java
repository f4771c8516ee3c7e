package app.services;

import java.util.function.Function;

/**
 * Maps a payment service response, chosen by kind: 2 the response to a card payment request, which
 * is handed on as it is; the service is kept for the mapping.
 */
public final class PaymentResponseMapper implements Function<Object, Object> {
    public final Object service;
    public final int kind;

    public PaymentResponseMapper(Object service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        return response;
    }
}
