package listeners;

/**
 * A listener registered with an event connector, by kind (8: the in-app messaging analytics
 * events); target is where the events it is told are sent.
 */
public final class SwitchListener {
    public final int kind;
    public Object target;

    public SwitchListener(int kind) {
        this.kind = kind;
    }
}
