package transport;

/** A client call's stream: the listener hears when the stream can take more messages. */
public class ClientStream {
    public final Listener listener;
    public final Object attributes;

    public ClientStream(Listener listener, Object attributes) {
        this.listener = listener;
        this.attributes = attributes;
    }

    /** Told of changes in the stream's readiness, with the stream's attributes. */
    public interface Listener {
        void onReadyChanged(boolean ready, Object attributes);
    }
}
