/*
 * Row model for a bonus option: a Money amount plus whether it is picked. Both fields are mutable
 * and unset after construction.
 */
package app.trip.model;

import app.message.Money;

import util.compare.AbstractEquality;

public final class BonusItemData extends AbstractEquality {

    public Money value;
    public boolean selected;

    @Override
    public final boolean isSimilar(AbstractEquality o) {
        // The cast throws ClassCastException if o is a different AbstractEquality subtype.
        BonusItemData item = (BonusItemData) o;
        return selected == item.selected;
    }

    @Override
    public final boolean isEqual(AbstractEquality o) {
        BonusItemData item = (BonusItemData) o;
        // value must be set before diffing, since a null value makes equals throw
        // NullPointerException.
        return value.equals(item.value);
    }

    @Override
    public final String toString() {
        return "BonusItemData{" + "value=" + value + ", selected=" + selected + '}';
    }
}
