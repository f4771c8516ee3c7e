/*
 * Holds a tariff, a custom-name flag and a passenger count. toString writes the tariff and flag
 * text, then hands the builder, the count and the closing brace to LongExtractor.appendAndBuild to
 * finish the string.
 */
package app.ui.model;

import text.LongExtractor;

import app.api.ZoneTariff;

public final class ServiceInfo2 {
    public final ZoneTariff tariff;
    public final boolean useCustomName;
    public final int passengersCount;

    public ServiceInfo2(ZoneTariff tariff, boolean useCustomName, int passengersCount) {
        this.tariff = tariff;
        this.useCustomName = useCustomName;
        this.passengersCount = passengersCount;
    }

    @Override
    public final String toString() {
        String tariffText = String.valueOf(tariff);
        StringBuilder builder = new StringBuilder("ServiceInfo{ tariff=").append(tariffText).append(", useCustomName=").append(useCustomName)
                .append(", passengersCount=");
        return LongExtractor.appendAndBuild(passengersCount, "}", builder);
    }
}
