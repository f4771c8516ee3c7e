package app.details;

import app.core.OrderRecord;
import app.maps.MapLauncher;
import app.screen2.BaseScreen;
import app.strings.Strings;

/**
 * The order details screen's view side, a screen over the order record: its texts, layout binding
 * and icons (the session's), theme, and the map launcher its presenter sets. Kind 4 is the order
 * details screen.
 */
public final class OrderDetailsView extends BaseScreen {
    /** The screen's current colours. */
    public interface Theme {
        int accentColor();
    }

    /** Hands out the current theme. */
    public interface ThemeProvider {
        Theme current();
    }

    public final int kind;
    public Strings strings;
    public ThemeProvider themeProvider;
    public MapLauncher mapLauncher;

    public OrderDetailsView(OrderRecord record, int kind) {
        super(record);
        this.kind = kind;
    }

    public Strings getStrings() {
        return strings;
    }
}
