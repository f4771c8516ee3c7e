/*
 * Holds a bonus amount and its values list, stored as given without copying; String.valueOf prints
 * a null list as "null".
 */
package app.ui.model;

import java.util.ArrayList;
import java.util.List;

public final class BonusInfo {
    public final long bonus;
    public final List bonusValues;

    public BonusInfo(long bonus, ArrayList bonusValues) {
        this.bonus = bonus;
        this.bonusValues = bonusValues;
    }

    @Override
    public final String toString() {
        String values = String.valueOf(bonusValues);
        return "BonusInfo{, bonus=" + bonus + ", bonusValues=" + values + "}";
    }
}
