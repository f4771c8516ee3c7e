package app.function;

import java.util.HashMap;

import com.google.firebase.messaging.s_2;

import app.functions.Observer;
import app.messaging.MessageMapper;
import lookup.TicketKey;

/**
 * The shared state of the chats: one emitter of messages for each recipient, made when first asked for.
 * It is the sink of the chats' EventPipeline: the messages that come in (TicketSink.post, or EventSink.accept
 * for those held while a send was under way) and the ones sent are kept by their chat (the ticket's primary
 * address) and emitted to that chat's emitter.
 */
public final class ChatStateHolder implements TicketSink, EventSink {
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

    /** Keeps a ticket among its recipient's tickets, notes its time and emits it to the recipient's emitter. */
    @SuppressWarnings("unchecked")
    public synchronized void addTicket(Object recipient, Object ticket) {
        ((java.util.Set<Object>) ticketsByRecipient.computeIfAbsent(recipient, key -> new java.util.LinkedHashSet<>())).add(ticket);
        Long time = ((TicketKey) ticket).resolve(1);
        Long last = (Long) lastTimestamps.get(recipient);
        lastTimestamps.put(recipient, last == null ? time : Math.max(last, time));
        ((Observer) emitters.computeIfAbsent(recipient, new MessageMapper(8))).onNext(ticket);
    }

    @Override
    public void post(Object key) {
        addTicket(((TicketKey) key).primary, key);
    }

    @Override
    public void accept(Object event) {
        post(event);
    }
}
