package theme;

import android.content.Context;
import app.theme.ColorRole;

/** A button look of the theme; main is the filled primary button. */
public final class ButtonTheme {
    public static final ButtonTheme main = new ButtonTheme(ColorRole.BUTTON_CONTENT);

    private final ColorRole text;

    private ButtonTheme(ColorRole text) {
        this.text = text;
    }

    /** The button's text colour (enabled state) for this context. */
    public int textColor(Context context) {
        return text.resolve(context).getDefaultColor();
    }
}
