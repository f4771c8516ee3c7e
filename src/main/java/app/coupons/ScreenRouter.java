package app.coupons;

import app.base.BaseFragment;
import app.core.OrderRecord;
import app.route.RouteInfo;
import icons.IconProvider;
import app.util3.ClockOffset;

/**
 * Presenter of the checkout screen (kind 1 is the only one built). It holds the texts and route
 * info its screen is filled from; the component sets clockOffset after binding.
 */
public final class ScreenRouter extends BaseFragment {
    public final int kind;
    public IconProvider textResolver;
    public RouteInfo routeInfo;
    public ClockOffset clockOffset;

    public ScreenRouter(OrderRecord host, int kind) {
        super(host);
        this.kind = kind;
    }

    /** The route info set for this screen, or null before one is set. */
    public RouteInfo getRouteInfo() {
        return routeInfo;
    }
}
