package app.transition;

import action.ActionPayload;
import app.routing.RouteHandler;

/** The view side of a screen, as made by a controller's createView. */
public interface ScreenView {
    /** An event from the screen; screens that react to none keep this. */
    default void onScreenEvent(ActionPayload screenEvent) {
    }

    /** The screen's route handler; a screen without one keeps this. */
    default RouteHandler getRouteHandler() {
        return null;
    }
}
