package app.ui.model;

import app.api.TariffGroupInfo;
import app.itemselect.ItemEntry;
import java.util.List;

/** One section of the item picker: the group's header info and its selectable entries. */
public final class TariffGroup {
    public final TariffGroupInfo info;
    public final List<ItemEntry> items;

    public TariffGroup(TariffGroupInfo info, List<ItemEntry> items) {
        this.info = info;
        this.items = items;
    }
}
