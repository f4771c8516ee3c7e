package app.phone;

/** The value a screen command carries. */
public final class CommandPayload {
    public final Object value;

    public CommandPayload(Object value) {
        this.value = value;
    }
}
