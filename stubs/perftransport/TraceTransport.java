// Stand-in for the Firebase Performance SDK's transport manager, which is not served here: the one
// instance that traces are given to send their results through; it sends nothing.
package perftransport;

public final class TraceTransport {
    public static final TraceTransport instance = new TraceTransport();

    private TraceTransport() {
    }
}
