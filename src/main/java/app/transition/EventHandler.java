package app.transition;

import action.ActionPayload;
import app.action.ActionEvent;

/**
 * Marks an object that screen events (view actions) are routed to, such as a Controller. A screen
 * handles its events under one of the names below and leaves the others as they are; handle hands
 * each event to all of them.
 */
public interface EventHandler {

    default void handle(ActionEvent event) {
        onEvent(event);
        onAction(event);
        onIntent(event);
        if (event instanceof ActionPayload) {
            handleAction((ActionPayload) event);
        }
    }

    default void onEvent(ActionEvent event) {
    }

    default void onAction(ActionEvent event) {
    }

    default void onIntent(ActionEvent event) {
    }

    default void handleAction(ActionPayload payload) {
    }
}
