package app.events;

/**
 * A form field's event: which field changed how (type), and value, the field's text or focus.
 */
public class FieldEvent extends app.event.Event {
    public final app.inputs.FieldEventType type;
    public final Object value;

    public FieldEvent(Object value) {
        this(null, value);
    }

    public FieldEvent(app.inputs.FieldEventType type, Object value) {
        this.type = type;
        this.value = value;
    }
}
