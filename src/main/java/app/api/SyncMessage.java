package app.api;

/** A sync message sent over the transport: the synced item's id, kind, label, metadata and payload. */
public final class SyncMessage {
    public Object id;
    public Object kind;
    public Object label;
    public Object metadata;
    public Object payload;
}
