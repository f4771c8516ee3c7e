package app.ui5;

import app.regionpicker.RegionItemType;

public abstract class RegionItemTypes {
    /**
     * Built once at class load from every RegionItemType constant, in declaration order.
     */
    public static final kotlin.enums.EnumEntries ENTRIES = pf.t1_2.j(RegionItemType.values());
}
