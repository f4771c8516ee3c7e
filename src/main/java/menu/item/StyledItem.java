/*
 * A menu item with an optional styled text and a display mode, reporting the STYLED view type.
 * Both constructors set the display mode to NORMAL. The three-argument form gives a null styled
 * text and a false enabled flag. Content equality extends the base check with the styled text and
 * the mode.
 */
package menu.item;

import java.util.Objects;

import util.compare.Item;

import views.DisplayMode;

public final class StyledItem extends MenuItem2 {

    public final String styledText;
    public final DisplayMode displayMode;

    public StyledItem(
            final Enum type,
            final String label,
            final String subtitle,
            final String styledText,
            final boolean enabled) {
        super(type, label, subtitle, enabled);
        this.styledText = styledText;
        // The display mode is not a constructor argument, so every instance holds NORMAL, and the
        // mode comparison in isSameContent never tells two items apart.
        this.displayMode = DisplayMode.NORMAL;
    }

    public StyledItem(final Enum type, final String label, final String subtitle) {
        // Delegates with a null styled text and disabled state, so styledText may be null.
        this(type, label, subtitle, null, false);
    }

    @Override
    public final Object getViewType() {
        return ItemStyle.STYLED;
    }

    @Override
    public final boolean isSameContent(final Item other) {
        if (!super.isSameContent(other)) {
            return false;
        }
        final StyledItem item = (StyledItem) other;
        // Objects.equals treats two null styled texts as equal, so two items built with the short
        // constructor and the same label and subtitle count as the same content.
        return Objects.equals(styledText, item.styledText) && displayMode == item.displayMode;
    }
}
