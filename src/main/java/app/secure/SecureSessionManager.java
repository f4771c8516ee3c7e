package app.secure;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.message.SessionResult;
import app.threeds.SecureSession;

/**
 * Keeps the secure (3-D Secure) sessions of the payment flow: a session is registered when it
 * starts and completed with its result, after which the result can be read back.
 */
public final class SecureSessionManager {
    private final Set<SecureSession> active = new LinkedHashSet<>();
    private final Map<SecureSession, SessionResult> results = new LinkedHashMap<>();
    /** The stored sessions: slot b maps an address to that address's sessions by key. */
    public final com.google.firebase.messaging.s_2 store =
            new com.google.firebase.messaging.s_2(null, new LinkedHashMap(), null, null);

    public synchronized void register(SecureSession session) {
        active.add(session);
    }

    public synchronized void complete(SecureSession session, SessionResult result) {
        active.remove(session);
        results.put(session, result);
    }

    /** A stored session was replaced by this one, which is now the active one. */
    public synchronized void onReplaced(SecureSession session) {
        active.add(session);
    }

}
