package events;

/** An event of a screen's view: its type and the data that goes with it (or null). */
public abstract class ViewEvent extends app.event.Event {
    public final Enum type;
    public final Object payload;

    protected ViewEvent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + type + ", " + payload + ")";
    }
}
