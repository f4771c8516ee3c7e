package app.gatewaysteps;

import java.util.function.Function;

import gateway.PaymentGateway;

/**
 * The callback a gateway's step runner maps a step's result with, chosen by kind (0 a Pix step,
 * 1 a 3DS step, 25 a Fawry step, 27 a mobile-money step). The result goes on as it is; the
 * result mappers after the runner read it.
 */
public final class GatewayStepCallback implements Function<Object, Object> {
    public final PaymentGateway gateway;
    public final int kind;

    public GatewayStepCallback(PaymentGateway gateway, int kind) {
        this.gateway = gateway;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        return result;
    }
}
