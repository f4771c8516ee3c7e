/*
 * Tip settings: whether tips are allowed, the current percentage, the offered percentages and an
 * edit flag.
 */
package app.ui.model;

import java.util.List;

public final class TipsInfo {
    public final boolean tipsAllowed;
    public final double tipsInPercents;
    public final List valuesInPercents;
    public final boolean editState;

    public TipsInfo(boolean tipsAllowed, double tipsInPercents, List valuesInPercents, boolean editState) {
        this.tipsAllowed = tipsAllowed;
        this.tipsInPercents = tipsInPercents;
        this.valuesInPercents = valuesInPercents;
        this.editState = editState;
    }

    @Override
    public final String toString() {
        // A null list prints as "null", and a double such as 10 prints as tipsInPercents=10.0.
        String valuesText = String.valueOf(valuesInPercents);
        return "TipsInfo{tipsAllowed=" + tipsAllowed + ", tipsInPercents=" + tipsInPercents + ", valuesInPercents=" + valuesText + ", editState=" + editState
                + "}";
    }
}
