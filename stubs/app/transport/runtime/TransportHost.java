// Stand-in for Google's datatransport runtime (TransportRuntime, the Firebase event upload service),
// which is not served here: there is no upload backend, so an upload request sends nothing.
package app.transport.runtime;

public final class TransportHost {

    private static final TransportHost INSTANCE = new TransportHost();

    /** Uploads the events queued for a target. */
    public final Uploader uploader = new Uploader();

    private TransportHost() {
    }

    public static TransportHost getInstance() {
        return INSTANCE;
    }

    /** Sends queued events to their backend; here there is none, so nothing is sent. */
    public static final class Uploader {
        public void upload(TransportTarget target, int attempt) {
        }
    }
}
