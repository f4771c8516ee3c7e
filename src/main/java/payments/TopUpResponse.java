package payments;

import java.util.function.Function;

/**
 * The start response of a wallet top-up through a mobile-money channel (kind 3: MTN and M-Pesa): it
 * goes on to the top-up step as it is, with the service it was made for kept here.
 */
public final class TopUpResponse implements Function<Object, Object> {
    public final Object service;
    public final int kind;

    public TopUpResponse(Object service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object apply(Object response) {
        return response;
    }
}
