package app.ui5;

import region.RegionType;

public abstract class RegionItemTypes {
    /**
     * Built once at class load from every RegionType constant, in declaration order.
     */
    public static final kotlin.enums.EnumEntries ENTRIES = pf.t1_2.j(RegionType.values());
}
