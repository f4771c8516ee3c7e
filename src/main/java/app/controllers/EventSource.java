package app.controllers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Collects the events addressed to the main controller, in the order they are added. */
public final class EventSource {
    public final List<ControllerEvent> mainController = new CopyOnWriteArrayList<>();
}
