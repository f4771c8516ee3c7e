package app.checkout.list;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseFragment;
import app.core.OrderRecord;
import app.route.RouteInfo;
import fw.AddressFormatter;

/**
 * The trips screen's presenter (the order screens' BaseFragment): its layout, icons by name, texts and route info, and the address
 * formatter its presenter sets. Kind 0 is the trips list.
 */
public final class TripsScreen extends BaseFragment {
    /** The screen's texts. */
    public interface Texts {
        String tripsTitle();
    }

    /** Hands out the texts of the current language. */
    public interface TextsProvider {
        Texts current();
    }

    public final int kind;
    public Object layout;
    public final Map<String, Object> icons = new HashMap<>();
    public TextsProvider strings;
    public RouteInfo route;
    public AddressFormatter addressFormatter;

    public TripsScreen(OrderRecord context, int kind) {
        super(context);
        this.kind = kind;
    }

    public RouteInfo routeInfo() {
        return route;
    }
}
