package app.session;

import app.holder4.MultiTypeWrapper;
import app.streams.Stream2;

/** The scope a trip's features (promo, sharing, tips) live in; core.updates emits each session state change. */
public final class SessionScope {
    public final Core core = new Core();
    /** The session's order requests (kind 0 over the session's registry, as the graph's order session holds it); null when not given. */
    public MultiTypeWrapper orders;

    /** The session state the scope follows. */
    public static final class Core {
        public final Stream2 updates = new Stream2();
    }
}
