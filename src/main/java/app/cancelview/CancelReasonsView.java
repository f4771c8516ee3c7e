package app.cancelview;

import app.core.OrderRecord;
import app.screen2.BaseScreen;

/**
 * The cancel-reasons screen's view side, a screen over the order record: its layout binding and
 * icons (the session's) and theme, set when the screen is laid out. Kind 4 is the order cancel screen.
 */
public final class CancelReasonsView extends BaseScreen {
    /** The screen's current colours. */
    public interface Theme {
        int accentColor();
    }

    /** Hands out the current theme. */
    public interface ThemeProvider {
        Theme current();
    }

    public final int kind;
    public ThemeProvider themeProvider;

    public CancelReasonsView(OrderRecord record, int kind) {
        super(record);
        this.kind = kind;
    }
}
