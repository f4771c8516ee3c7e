package app.base;

import app.api.VehicleType;
import app.core.OrderRecord;
import app.screen2.BaseScreen;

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
}
