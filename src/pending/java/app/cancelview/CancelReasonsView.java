package app.cancelview;

import app.action.ScreenContext;
import icons.IconProvider;

/**
 * The cancel-reasons screen's view side: its layout binding, icons and theme, set when the screen
 * is laid out. Kind 4 is the order cancel screen.
 */
public final class CancelReasonsView {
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
    public Object binding;
    public IconProvider icons;
    public ThemeProvider themeProvider;

    public CancelReasonsView(ScreenContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
