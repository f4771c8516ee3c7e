package app.controllers;

/** An event addressed to the main controller (see EventSource). */
public interface ControllerEvent {
}
