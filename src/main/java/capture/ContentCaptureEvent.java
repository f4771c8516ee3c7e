package capture;

/**
 * One pending content-capture event: the node id, when it happened, whether the node appeared
 * or disappeared, and the view structure sent with an appearance (null for a disappearance).
 */
public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final ViewEventType type;
    public final Object structure;

    public ContentCaptureEvent(int id, long timestamp, ViewEventType type, Object structure) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structure = structure;
    }
}
