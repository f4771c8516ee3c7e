/*
 * Immutable row model for one tip choice, holding the amount and whether it is the chosen one.
 * isEqual compares amounts and isSimilar compares only the flag.
 */
package app.trip.model;

import util.compare.AbstractEquality;

public final class TipsItemData extends AbstractEquality {

    public final double value;
    public final boolean selected;

    public TipsItemData(double value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }

    @Override
    public final boolean isSimilar(AbstractEquality o) {

        TipsItemData item = (TipsItemData) o;

        return selected == item.selected;
    }

    @Override
    public final boolean isEqual(AbstractEquality o) {

        TipsItemData item = (TipsItemData) o;

        // Exact double comparison: 5.0 matches 5.0, but two amounts differing in the last bit
        // count as different rows.
        return value == item.value;
    }

    @Override
    public final String toString() {
        return "TipsItemData{" + "value=" + value + ", selected=" + selected + '}';
    }
}
