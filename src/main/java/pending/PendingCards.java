package pending;

import java.util.HashMap;

/**
 * The add-card screen's bookkeeping of a card sent to several gateways: the accounts still waiting for a
 * 3-D Secure check (pending, by account id), those answered (processed) or timed out (timeout), the
 * results so far (digest), and the account whose answer is being timed (timeoutId, with its timer).
 * The screen fills the collections; the kind is kept as given.
 */
public final class PendingCards {

    public final int kind;
    public Object owner;
    public Object pending;
    public Object processed;
    public Object timeout;
    public Object digest;
    public Object timeoutId;
    public Object timer;

    public PendingCards(int kind) {
        this.kind = kind;
    }

    /** Times the next pending account when none is being timed. */
    public void refreshPending() {
        HashMap map = (HashMap) pending;
        if (timeoutId == null && timer == null && map != null && !map.isEmpty()) {
            timeoutId = map.keySet().iterator().next();
        }
    }

    /** Forgets the timed account once nothing is pending and no timer runs. */
    public void reset() {
        HashMap map = (HashMap) pending;
        if (timer == null && (map == null || map.isEmpty())) {
            timeoutId = null;
        }
    }
}
