package records;

/** A server host as it is saved in the host repository: its name and its type. */
public final class HostRecord {
    public final String host;
    public final int type;

    public HostRecord(String host, int type) {
        this.host = host;
        this.type = type;
    }
}
