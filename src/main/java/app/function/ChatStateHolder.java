package app.function;

import java.util.HashMap;

import com.google.firebase.messaging.s_2;

/** The shared state of the chats: one emitter of messages for each recipient, made when first asked for. */
public final class ChatStateHolder {
    public final HashMap<Object, Object> emitters = new HashMap<>();
    /** The tickets sent to each recipient, by recipient address. */
    public final HashMap<Object, Object> ticketsByRecipient = new HashMap<>();
    /** The read point (a timestamp) of each recipient; its b is the map by recipient. */
    public final s_2 readCache = new s_2(null, new HashMap<>(), null, null);
    /** The tickets waiting to be sent, by recipient and then by id; its b is the map by recipient. */
    public final s_2 sendCache = new s_2(null, new HashMap<>(), null, null);
    /** The time of the last message of each recipient. */
    public final HashMap<Object, Object> lastTimestamps = new HashMap<>();
    /** One emitter of the unread flag for each recipient, made when first asked for. */
    public final HashMap<Object, Object> unreadEmitters = new HashMap<>();

    /** Keeps a sent ticket among its recipient's tickets. */
    @SuppressWarnings("unchecked")
    public void addTicket(Object recipient, Object ticket) {
        ((java.util.Set<Object>) ticketsByRecipient.computeIfAbsent(recipient, key -> new java.util.LinkedHashSet<>())).add(ticket);
    }
}
