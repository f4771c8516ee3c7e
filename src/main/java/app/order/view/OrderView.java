package app.order.view;

import app.accounts.AccountSource;
import app.core.OrderRecord;
import app.strings.OrderStrings;
import icons.IconProvider;

/**
 * The order screen's view side: its texts, layout binding, icons and localized titles, and the
 * account source its presenter sets. Kind 3 is the order screen.
 */
public final class OrderView {
    /** The screen's localized titles. */
    public interface Titles {
        String orderTitle();
    }

    /** Hands out the titles of the current language. */
    public interface Localization {
        Titles current();
    }

    public final OrderRecord context;
    public final int kind;
    public OrderStrings orderStrings;
    public Object binding;
    public IconProvider icons;
    public Localization localization;
    public AccountSource accountSource;

    public OrderView(OrderRecord context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public OrderStrings strings() {
        return orderStrings;
    }
}
