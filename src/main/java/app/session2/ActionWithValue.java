package app.session2;

/** An action that carries its type (an enum constant) and a value. */
public abstract class ActionWithValue implements Action {
    public final Enum type;
    public final Object value;

    protected ActionWithValue(Enum type, Object value) {
        this.type = type;
        this.value = value;
    }
}
