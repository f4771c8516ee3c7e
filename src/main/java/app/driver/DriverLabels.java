package app.driver;

import app.api.OrderDetails;
import app.api.Tariff;
import app.pair.LabelPair;
import strings.LocalizedStrings;

/** The vehicle line of an order: its tariff's name, with the order's car as the detail. */
public final class DriverLabels {
    private DriverLabels() {
    }

    /** First the tariff's name (or the car when there is no tariff), second the car (or null). */
    public static LabelPair describe(OrderDetails order, Tariff tariff, LocalizedStrings strings) {
        Object car = order.car;
        if (tariff == null) {
            return new LabelPair(car == null ? null : String.valueOf(car), null);
        }
        String name = tariff.customName != null ? tariff.customName : tariff.category;
        return new LabelPair(name, car == null ? null : String.valueOf(car));
    }
}
