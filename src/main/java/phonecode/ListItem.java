/*
 * Row model for one AndroidPhoneCode. Each display value is a Lazy backed by a ListItemGetter
 * kind, and the selection comes from a Lazy built with the query string. Diffing treats rows with
 * the same region code as the same item and compares only their selection state to detect content
 * changes.
 */
package phonecode;

import app.action.ScreenFactory;
import app.data2.AndroidPhoneCode;
import app.util3.Lazy;
import util.compare.Item;

public final class ListItem implements Item {
    public final AndroidPhoneCode source;
    public final Lazy selectedState;
    public final Lazy code = new Lazy(new ListItemGetter(this, 0));
    public final Lazy text = new Lazy(new ListItemGetter(this, 1));
    public final Lazy value = new Lazy(new ListItemGetter(this, 2));
    public final Lazy label = new Lazy(new ListItemGetter(this, 3));
    public final Lazy description = new Lazy(new ListItemGetter(this, 4));
    public final Lazy keyValue = new Lazy(new ListItemGetter(this, 5));

    public ListItem(AndroidPhoneCode androidPhoneCode, String str) {
        this.source = androidPhoneCode;
        // selectedState is assigned in the constructor body, after the field initializers, and
        // keyValue reads it through isSelected.
        this.selectedState = new Lazy(new ScreenFactory(11, this, str));
    }

    @Override // util.compare.Item
    public final boolean isSameItem(Item other) {
        ListItem otherItem = (ListItem) other;
        return ((String) this.text.get()).equals((String) otherItem.text.get());
    }

    @Override // util.compare.Item
    public final Object getViewType() {
        return RowType.ITEM;
    }

    @Override // util.compare.Item
    public final boolean isSameContent(Item other) {
        ListItem otherItem = (ListItem) other;
        return isSelected() == otherItem.isSelected();
    }

    public final boolean isSelected() {
        return ((Boolean) this.selectedState.get()).booleanValue();
    }
}
