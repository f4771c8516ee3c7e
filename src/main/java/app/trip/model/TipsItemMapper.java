/*
 * Turns one offered tip amount into a TipsItemData, marked selected when it exactly equals the
 * current tips value given at construction.
 */
package app.trip.model;

import java.util.function.Function;

public final class TipsItemMapper implements Function {

    public final double tips;

    public TipsItemMapper(double tips) {
        this.tips = tips;
    }

    @Override
    public final Object apply(Object in) {

        double value = (Double) in;

        // With tips 10.0, input 10.0 gives selected true and input 15.0 gives false.
        boolean selected = value == tips;

        return new TipsItemData(value, selected);
    }
}
