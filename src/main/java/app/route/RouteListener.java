package app.route;
import app.route.OverlayUpdateConsumer;

/**
 * Single-method callback that receives a OverlayUpdateConsumer in onChanged.
 */
public interface RouteListener {
    void onChanged(OverlayUpdateConsumer pageHost);
}
