package requestcodes;

/** Activity request codes of the payment challenge screens: one code per kind of request, so each result finds its handler. */
public final class RequestCodes {
    /** The first code; kind k uses BASE + k. */
    public static final int BASE = 50000;

    private RequestCodes() {
    }

    public static int requestCodeFor(int requestKind) {
        return BASE + requestKind;
    }
}
