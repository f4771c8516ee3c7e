package app.handlers;

import java.util.function.Function;

/**
 * A stream step bound to its owner and a value, chosen by kind. Kind 17 (the order processor with
 * its create-order data): the order request for the data's order details (CreateOrderCustomerRequest,
 * with the user's unit system), whatever the step before gives.
 */
public final class BoundHandler implements Function<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public BoundHandler(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object apply(Object input) {
        if (kind != 17) {
            return input;
        }
        app.api.CreateOrderCustomerRequest request = new app.api.CreateOrderCustomerRequest();
        request.orderDetails = (app.api.OrderDetails) ((app.order.CreateOrderData) value).orderDetails.get();
        // Distances in the units of the user's locale: imperial where it measures in US or UK units.
        request.measurement = android.icu.util.LocaleData.getMeasurementSystem(android.icu.util.ULocale.getDefault())
                == android.icu.util.LocaleData.MeasurementSystem.SI ? app.message.Measurement.METRIC
                : app.message.Measurement.IMPERIAL;
        return request;
    }
}
