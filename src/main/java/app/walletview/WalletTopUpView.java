package app.walletview;

import app.binding.Style;

/** The wallet top-up screen's views: the toolbar button, the amount label, the swipe button and the action button. */
public class WalletTopUpView {
    /** A view showing one value. */
    public interface ValueView {
        void set(Object value);
    }

    /** A button with an icon and a description read out for it. */
    public interface IconButton extends ValueView {
        void setDescription(CharSequence description);
    }

    /** A button whose look is set by a style. */
    public interface StyledButton {
        void setStyle(Style style);
    }

    public IconButton toolbarButton;
    public ValueView amountLabel;
    public ValueView swipeButton;
    public StyledButton actionButton;
}
