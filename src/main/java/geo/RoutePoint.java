package geo;

/**
 * The route point that the wallet's trip options are keyed by (WalletStore.routePoint, read by
 * WalletCouponLoader); its callers read no member of it. The main screen's route points are
 * app.message.Waypoint, held as app.store.WaypointValue in its route (app.store.Store).
 */
public final class RoutePoint {
}
