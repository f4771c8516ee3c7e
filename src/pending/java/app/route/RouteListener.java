package app.route;

/**
 * Single-method callback that receives a PageHost in onChanged.
 */
public interface RouteListener {
    void onChanged(PageHost pageHost);
}
