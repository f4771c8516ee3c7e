package app.hosts;

/** A host to connect to and the certificate pins it must match (null for none). */
public final class PinnedHost {
    public final String host;
    public final java.util.List<String> pins;

    public PinnedHost(String host, java.util.List<String> pins) {
        this.host = host;
        this.pins = pins;
    }
}
