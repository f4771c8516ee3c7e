package app.text;

import app.api.CostMode;
import app.api.VehicleType;
import app.api.ZoneTariff;
import logging.Logger2;

/** Tariff checks shared by the availability search, and its error log. */
public final class Aggregator {
    public static final Logger2 logger = Logger2.forClass(Aggregator.class);

    private Aggregator() {
    }

    /** Whether the tariff is for this vehicle type and cost mode. */
    public static boolean matches(ZoneTariff tariff, VehicleType vehicleType, CostMode costMode) {
        return tariff.vehicleType == vehicleType && tariff.costMode == costMode;
    }
}
