package app.flow;
import actions.NavigationAction;

import action.ActionPayload;

/**
 * A navigation request from a screen: the navigation action and its value, passed to ActionPayload as
 * is.
 */
public final class NavigationEvent extends ActionPayload {
    public NavigationEvent(NavigationAction action, Object value) {
        super(action, value);
    }
}
