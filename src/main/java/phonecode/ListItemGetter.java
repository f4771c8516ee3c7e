/*
 * Supplier that reads one ListItem property chosen by kind, so each Lazy field in ListItem holds
 * its own getter.
 */
package phonecode;

import java.util.function.Supplier;

import app.util3.CollectionUtils;
import contract.ItemState;

public final class ListItemGetter implements Supplier {
    public final int kind;
    public final ListItem item;

    public ListItemGetter(ListItem listItem, int i) {
        this.kind = i;
        this.item = listItem;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Kinds 0 to 4 read the country name, the region code, the formatted international prefix,
        // the region code again, and the calling code as text. Any other kind maps the selection
        // to SUCCESS or NORMAL.
        switch (this.kind) {
            case 0:
                return this.item.source.getCountryName();
            case 1:
                return this.item.source.getRegionCode();
            case 2:
                return CollectionUtils.formatCode(this.item.source.getInternationalPrefix());
            case 3:
                return this.item.source.getRegionCode();
            case 4:
                return String.valueOf(this.item.source.getCountryCallingCode());
            default:
                return this.item.isSelected() ? ItemState.SUCCESS : ItemState.NORMAL;
        }
    }
}
