package app.codeentry;

import app.input.InputField;
import app.ui6.TextPresenter;

/**
 * The parts of the promo-code entry screen: toolbar, title and the code input. The screen's view
 * sets them when it is made.
 */
public final class CodeEntryLayout {
    public Toolbar toolbar;
    public TextPresenter titleLabel;
    public InputField codeInput;

    /** The screen's toolbar: whether its back and menu buttons show. */
    public interface Toolbar {
        void setBackVisible(boolean visible);

        void setMenuVisible(boolean visible);
    }
}
