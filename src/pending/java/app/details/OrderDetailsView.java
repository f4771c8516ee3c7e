package app.details;

import app.action.ScreenContext;
import app.maps.MapLauncher;
import app.strings.Strings;
import icons.IconProvider;

/**
 * The order details screen's view side: its texts, layout binding, icons and theme, and the map
 * launcher its presenter sets. Kind 4 is the order details screen.
 */
public final class OrderDetailsView {
    /** The screen's current colours. */
    public interface Theme {
        int accentColor();
    }

    /** Hands out the current theme. */
    public interface ThemeProvider {
        Theme current();
    }

    public final ScreenContext context;
    public final int kind;
    public Strings strings;
    public Object binding;
    public IconProvider icons;
    public ThemeProvider themeProvider;
    public MapLauncher mapLauncher;

    public OrderDetailsView(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public Strings getStrings() {
        return strings;
    }
}
