package callbacks;

/**
 * A camera preview callback; kind says which: 25 is told the result of a surface request (with the
 * camera and the request), 26 the preview backend's attach result (with the state observer and
 * the camera).
 */
public final class KindCallback {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public KindCallback(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
