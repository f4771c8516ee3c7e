package app.syncdata;

/** One item to sync with the server: its id, kind, label, metadata and payload, as its sync message carries them. */
public final class SyncData {
    public Object id;
    public Object kind;
    public Object label;
    public Object metadata;
    public Object payload;
}
