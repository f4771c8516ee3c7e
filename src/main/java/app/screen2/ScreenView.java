package app.screen2;

import java.util.function.Supplier;

import app.core.OrderRecord;
import app.route.RouteInfo;
import strings.LocalizedStrings;

/**
 * A small screen of the order flow over the order record; kind picks the screen: 1 the filter,
 * 2 the about screen (AboutView), 5 the tips, 6 the order details (comment and promo code). Its layout binding and icons are the
 * session's; resources gives the texts of the current locale (from the screen's order context) and
 * strings() the screen's own texts, as the component that shows the screen hands them in.
 */
public class ScreenView extends BaseScreen {
    public final int kind;
    /** The texts of the current locale, read when asked. */
    public final Supplier<LocalizedStrings> resources;

    public ScreenView(OrderRecord record, int kind) {
        super(record);
        this.kind = kind;
        this.resources = context::strings;
    }

    /** The screen's own texts (titles, hints, button labels). */
    public RouteInfo strings() {
        return routeInfo();
    }
}
