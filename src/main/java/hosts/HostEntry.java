package hosts;

/**
 * One configured server host: its name, its type (2 means the host is used as given) and the
 * optional key, value and resolved address that go with it.
 */
public final class HostEntry {
    public final String host;
    public final int type;
    public Object key;
    public Object value;
    public Object address;

    public HostEntry(String host, int type) {
        this.host = host;
        this.type = type;
    }
}
