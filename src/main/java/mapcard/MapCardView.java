package mapcard;

import android.view.View;
import buttons.ButtonBlock;
import cardblocks.CardBlock;
import cardblocks.TextBlock;

/**
 * The view of the main screen's map card: its blocks hold what the presenter sets until the
 * card's layout reads them.
 */
public final class MapCardView {
    public final TextBlock header = new TextBlock();
    public final ClickTarget headerButton = new ClickTarget();
    public final TextBlock addCardBlock = new TextBlock();
    public final CardBlock cardBlock = new CardBlock();
    public final TextBlock paymentBlock = new TextBlock();
    public final CardBlock.Label hintLabel = new CardBlock.Label();
    public final ClickTarget actionButton = new ClickTarget();
    public final ButtonBlock titleButton = new ButtonBlock();
    public final CardBlock.Label subtitleLabel = new CardBlock.Label();

    /** A clickable part of the card: holds the listener its view calls on a tap. */
    public static final class ClickTarget {
        public View.OnClickListener listener;

        public void setOnClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }
    }
}
