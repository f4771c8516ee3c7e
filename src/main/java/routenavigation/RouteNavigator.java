package routenavigation;

import java.util.ArrayList;

import app.transition.TransitionListener;

/**
 * The callbacks told when the app's processor starts and stops (onOpen / onClose), in the order
 * they were added.
 */
public final class RouteNavigator extends ArrayList<TransitionListener> {
    public RouteNavigator() {
        super();
    }
}
