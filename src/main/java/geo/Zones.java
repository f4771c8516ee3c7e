package geo;

import java.util.Objects;

import app.api.ZoneTariff;

/** Whether a zone's tariff is the one selected for the order. */
public final class Zones {
    private Zones() {
    }

    /**
     * True when the tariff is for the selected vehicle type. The tariffs carry no location update
     * mode, so the selection's mode does not narrow them.
     */
    public static boolean matches(ZoneTariff tariff, Object vehicleType, Object updateMode) {
        return Objects.equals(tariff.vehicleType, vehicleType);
    }
}
