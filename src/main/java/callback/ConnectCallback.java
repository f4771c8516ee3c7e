package callback;

/**
 * The text parts an address is formatted into: all parts, the street-level (top) parts and the
 * rest.
 */
public final class ConnectCallback {
    public final StringBuilder all = new StringBuilder();
    public final StringBuilder top = new StringBuilder();
    public final StringBuilder rest = new StringBuilder();
}
