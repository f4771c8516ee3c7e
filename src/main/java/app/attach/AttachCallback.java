package app.attach;

/** A callback that a screen registers for when its view is attached; kind picks the screen's role (2: the waypoint picker). */
public final class AttachCallback {
    public final Object target;
    public final int kind;

    public AttachCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
