package app.api;

import java.util.ArrayList;

/**
 * What happened to an order so far: its events (oldest first), its payments, the time of the
 * last change and, for an unanswered order, when it expires (null otherwise).
 */
public final class OrderHistory {
    public ArrayList events;
    public ArrayList payments;
    public long timestamp;
    public Long expiry;
}
