package app.base;

import app.api.VehicleType;
import app.context.OrderContext;
import app.core.OrderRecord;
import strings.LocalizedStrings;
import app.screen2.BaseScreen;

import java.util.Collections;

/**
 * Base of the order screens' presenters. Subclasses supply the event stream, the bound model and
 * the event handling of MeasurementSession; the order screen hands them the chosen vehicle type.
 */
public abstract class BaseFragment extends BaseScreen {
    /** Set by OrderScreen.setPickupInfo while this presenter is the main controller; null before. */
    public VehicleType vehicleType;

    public BaseFragment(OrderRecord record) {
        super(record);
    }

    /** For a screen built from its order context alone: no holder and no clock. */
    public BaseFragment(OrderContext context) {
        super(Collections.emptyList(), null, context);
    }

    /** The texts of the current locale, from the screen's order context. */
    public LocalizedStrings strings() {
        return context.strings();
    }

    /** The same texts, under the name the payment-method rows use. */
    public LocalizedStrings labels() {
        return strings();
    }
}
