package app.items;

import java.util.Objects;

import menu.item.MenuItem2;
import util.compare.Item;

/** A menu row that also shows a styled secondary text under its subtitle. */
public class StyledTextItem extends MenuItem2 {
    public final String styledText;

    public StyledTextItem(Enum type, String label, String subtitle, boolean enabled, String styledText) {
        super(type, label, subtitle, enabled);
        this.styledText = styledText;
    }

    @Override
    public boolean isSameContent(Item other) {
        return super.isSameContent(other) && Objects.equals(styledText, ((StyledTextItem) other).styledText);
    }
}
