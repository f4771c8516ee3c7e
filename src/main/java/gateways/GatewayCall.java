package gateways;

import java.util.function.Function;

/**
 * Confirms a started top-up through its payment gateway (kind 25 GoPay, 26 Zain Cash, 27 Dana):
 * the start response is handed to the gateway, whose answer (a value or a Single) goes on.
 */
public final class GatewayCall implements Function<Object, Object> {
    public final Object gateway;
    public final int kind;

    public GatewayCall(Object gateway, int kind) {
        this.gateway = gateway;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object response) {
        if (gateway instanceof Function) {
            return ((Function<Object, Object>) gateway).apply(response);
        }
        if (gateway instanceof io.reactivex.rxjava3.functions.Function) {
            try {
                return ((io.reactivex.rxjava3.functions.Function<Object, Object>) gateway).apply(response);
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
