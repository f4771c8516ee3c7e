/*
 * Collects the parts of one fare row before it becomes a FareItem. The constructors fix the type
 * code and the fare parts, while taximeterMode, expanded, childrenCount and nested stay writable
 * so callers can set them afterwards. FareItem's constructor copies these fields by reference, so
 * reassigning a builder field later does not change an item already made. The two-argument
 * constructor leaves the period, fixed-price and extra-charge parts null.
 */
package app.fare2;

import api.BaseFare;
import app.api.PeriodFare;
import app.api.TaximeterMode;
import api.ExtraCharge;
import app.api.FixedPriceFareDescription;

public final class FareInfoBuilder {
    public final int fareInfoType;

    public final BaseFare tariffFare;

    public final PeriodFare periodFare;

    public final FixedPriceFareDescription fixedPriceFare;

    public final ExtraCharge fareSource;

    public TaximeterMode taximeterMode;

    public boolean expanded;

    /**
     * FareItem does not copy this field; in the shown code only toString reads it.
     */
    public int childrenCount;

    /**
     * Defaults to false, so a row is top level unless a caller sets it; FareItem.getType uses it
     * to choose NESTED_INFO.
     */
    public boolean nested = false;

    public FareInfoBuilder(int fareInfoType, BaseFare tariffFare) {
        this(fareInfoType, tariffFare, null, null, null);
    }

    public FareInfoBuilder(int fareInfoType, BaseFare tariffFare, PeriodFare periodFare, FixedPriceFareDescription fixedPriceFare, ExtraCharge fareSource) {
        this.fareInfoType = fareInfoType;
        this.tariffFare = tariffFare;
        this.periodFare = periodFare;
        this.fixedPriceFare = fixedPriceFare;
        this.fareSource = fareSource;
    }

    @Override
    public final String toString() {
        String fareType = "null";
        // Codes 1 to 12 each map to a name. Any other code, such as 0 or 13, keeps the initial
        // value and prints as the text "null".
        switch (fareInfoType) {
            case 7:
                fareType = "MIN_KM_FARE";
                break;
            case 1:
                fareType = "DISTANCE_PRICE";
                break;
            case 2:
                fareType = "FARE_PER_HOUR";
                break;
            case 4:
                fareType = "FLAG_DOWN_FEE";
                break;
            case 6:
                fareType = "MINIMUM_FARE";
                break;
            case 5:
                fareType = "MAXIMUM_FARE";
                break;
            case 9:
                fareType = "NO_FIXED_PRICE";
                break;
            case 3:
                fareType = "FIXED_PRICE_FARE";
                break;
            case 8:
                fareType = "FEE";
                break;
            case 10:
                fareType = "FIXED_PRICE_FARE_EXPANDABLE";
                break;
            case 11:
                fareType = "PERIOD_FARE_EXPANDABLE";
                break;
            case 12:
                fareType = "WORKING";
                break;
        }
        return "FareInfo{" +
                "fareInfoType=" + fareType +
                ", tariffFare=" + tariffFare +
                ", periodFare=" + periodFare +
                ", fixedPriceFare=" + fixedPriceFare +
                ", taximeterMode=" + taximeterMode +
                ", expanded=" + expanded +
                ", childrenCount=" + childrenCount +
                ", nested=" + nested +
                '}';
    }
}
