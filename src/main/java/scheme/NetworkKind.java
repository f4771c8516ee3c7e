package scheme;

/**
 * Which network a request scheme goes over; code is its number on the wire. The callers name no
 * constant, so only the default (any network) is known.
 */
public enum NetworkKind {
    DEFAULT(0);

    public final int code;

    NetworkKind(int code) {
        this.code = code;
    }
}
