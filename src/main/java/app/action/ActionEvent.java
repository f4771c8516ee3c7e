package app.action;

/**
 * Common type of the events and actions that a screen's view sends to its presenter or controller.
 */
public interface ActionEvent {
}
