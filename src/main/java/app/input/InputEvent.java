package app.input;

/**
 * An event of an input field: its type and the value that goes with it (null if none).
 */
public final class InputEvent {
    public final InputEventType type;
    public final Object value;

    public InputEvent(InputEventType type, Object value) {
        this.type = type;
        this.value = value;
    }
}
