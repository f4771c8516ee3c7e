package app.events;

/**
 * A form field's event; value is the field's text.
 */
public class FieldEvent extends app.event.Event {
    public final Object value;

    public FieldEvent(Object value) {
        this.value = value;
    }
}
