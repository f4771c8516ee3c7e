package tokens;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.token.TokenEvent;

/** Watches the session token and tells its listeners of token events (a timeout, for example). */
public final class TokenMonitor {
    /** Told of each token event. */
    public interface Listener {
        void onTokenEvent(TokenEvent event);
    }

    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
}
