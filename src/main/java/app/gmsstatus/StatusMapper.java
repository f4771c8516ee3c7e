package app.gmsstatus;

/** Turns a failed Play services call's status into the exception the client reports (kind 8: the places client). */
public final class StatusMapper {
    public final int kind;

    public StatusMapper(int kind) {
        this.kind = kind;
    }

    public Exception getException(Object status) {
        return new IllegalStateException("Play services call failed: " + status);
    }
}
