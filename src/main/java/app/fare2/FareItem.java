/*
 * Freezes a FareInfoBuilder's values plus a currency into an immutable list row that a comparison
 * helper can diff. getType picks the row layout, isSameItem decides whether two rows are the same
 * entry, and hasSameContent decides whether that entry must be redrawn.
 */
package app.fare2;

import java.util.Objects;

import api.BaseFare;
import app.api.PeriodFare;
import app.api.TaximeterMode;
import api.ExtraCharge;
import app.api.FixedPriceFareDescription;

import app.message.Currency2;

import util.compare.Item;

public final class FareItem implements Item {

    public final int fareType;
    public final BaseFare tariff;
    public final PeriodFare periodFare;
    public final FixedPriceFareDescription fixedPrice;
    public final ExtraCharge fareSource;
    public final TaximeterMode taximeterMode;
    public final boolean expanded;
    public final boolean nested;
    public final Currency2 fareCurrency;

    public FareItem(FareInfoBuilder builder, Currency2 fareCurrency) {
        fareType = builder.fareInfoType;
        tariff = builder.tariffFare;
        periodFare = builder.periodFare;
        fixedPrice = builder.fixedPriceFare;
        taximeterMode = builder.taximeterMode;
        fareSource = builder.fareSource;
        this.fareCurrency = fareCurrency;
        expanded = builder.expanded;
        nested = builder.nested;
    }

    @Override
    public final Object getType() {
        // 10 and 11 are the expandable fixed-price and period fare rows
        if (fareType == 10 || fareType == 11) {
            return FareItemType.EXPANDABLE_INFO;
        }
        // Only reached for codes other than 10 and 11, so a nested row of type 10 still gets
        // EXPANDABLE_INFO.
        return nested ? FareItemType.NESTED_INFO : FareItemType.INFO;
    }

    @Override
    public final boolean isSameItem(Item o) {
        // The cast throws ClassCastException if o is not a FareItem, so only rows of this class
        // may be compared here.
        FareItem other = (FareItem) o;
        // Currency2 is compared by reference. The expanded state is left out, so expanding a row
        // keeps its identity.
        return fareType == other.fareType && Objects.equals(tariff, other.tariff) && Objects.equals(periodFare, other.periodFare) && Objects.equals(fixedPrice, other.fixedPrice) && Objects.equals(taximeterMode, other.taximeterMode) && nested == other.nested && fareCurrency == other.fareCurrency;
    }

    @Override
    public final boolean hasSameContent(Item o) {
        FareItem other = (FareItem) o;
        // Two rows with the same identity but a different expanded flag count as changed content,
        // so toggling a row redraws it in place.
        return isSameItem(o) && expanded == other.expanded;
    }
}
