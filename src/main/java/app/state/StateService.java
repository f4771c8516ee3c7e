package app.state;

import reactive.Single;

/** The server service that profile and state loaders ask: requests go out through its channel's stub. */
public class StateService {
    /** Sends one request and gives the server's answer. */
    public interface Stub {
        Single call(Object request);
    }

    /** The service's channel to the server. */
    public static final class Channel {
        public final Stub stub;

        public Channel(Stub stub) {
            this.stub = stub;
        }
    }

    public final Channel channel;

    public StateService(Channel channel) {
        this.channel = channel;
    }
}
