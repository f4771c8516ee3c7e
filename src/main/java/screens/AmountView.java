package screens;

import kotlin.Lazy;

/**
 * The view of one amount row of a details list: its amount label and its highlight badge, each
 * looked up when first used.
 */
public class AmountView {
    /** The label that shows the amount text. */
    public interface Label {
        void setValue(CharSequence text);
    }

    /** The badge shown when the amount is highlighted. */
    public interface Badge {
        void setVisible(boolean visible);
    }

    public final Lazy<Label> amountLabel;
    public final Lazy<Badge> badge;

    public AmountView(Lazy<Label> amountLabel, Lazy<Badge> badge) {
        this.amountLabel = amountLabel;
        this.badge = badge;
    }
}
