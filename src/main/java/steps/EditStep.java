package steps;

import java.util.function.Consumer;

import app.pickup2.WaypointStep;

/** A waypoint editing step that sends its events to a consumer (the screen's event sink). */
public abstract class EditStep implements WaypointStep {
    public final Consumer<Object> consumer;

    protected EditStep(Consumer<Object> consumer) {
        this.consumer = consumer;
    }
}
