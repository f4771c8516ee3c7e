package app.order.binding;

import app.widgets.ToolbarItem;

/** The views of the order screen: toolbar, high-demand badge and text, the payment, pickup, confirm and promo rows, progress and close. */
public class OrderLayoutBinding {
    /** A view that can be shown or hidden. */
    public interface VisibleView {
        void setVisible(boolean visible);
    }

    /** A view showing a text. */
    public interface TextView {
        void setText(String text);
    }

    /** A row with a leading content (a title text). */
    public interface LeadingRow {
        void setLeading(Object leading);
    }

    /** A view that runs a handler when clicked. */
    public interface ClickableView {
        void setOnClick(Object handler);
    }

    public VisibleView progress;
    public ToolbarItem toolbar;
    public ToolbarItem highDemandBadge;
    public TextView highDemandText;
    public VisibleView paymentRow;
    public LeadingRow paymentIcon;
    public TextView pickupButton;
    public LeadingRow confirmIcon;
    public ClickableView closeButton;
    public VisibleView promoRow;
}
