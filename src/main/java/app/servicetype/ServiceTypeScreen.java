package app.servicetype;

import app.format.MoneyFormatter;
import app.format.NumberFormatter;

/**
 * The service type list screen, as its rows are bound: the localizer that gives icons and texts by
 * key, the context whose formatters write prices and amounts, and the route the prices are for.
 */
public class ServiceTypeScreen {

    /** Gives a localized text or icon name by key. */
    public interface Localizer {
        String get(String key);
    }

    /** The formatters of the screen's context. */
    public interface Context {
        MoneyFormatter pricing();

        NumberFormatter currency();
    }

    /** The route the shown prices are for; wraps an amount in its "up to" wording. */
    public interface Route {
        String formatUpTo(String amount, String maxAmount);
    }

    public final Localizer localizer;
    public final Context context;
    /** The route shown now; null before one is chosen. */
    public Route route;

    public ServiceTypeScreen(Localizer localizer, Context context) {
        this.localizer = localizer;
        this.context = context;
    }

    public Route currentRoute() {
        return route;
    }
}
