package app.transport;

import app.functions.Observer;
import app.message.Envelope;
import app.message.ResponseMessage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import reactive.Observable;
import reactive.subjects.MaybeSubject;

/**
 * Sends requests over the live connection: each goes in a request envelope under its own number,
 * and is answered by the payload of the Response that carries that number (empty when the Response
 * has none). ClientConnectionManager attaches it to the winning connection and hands it to the
 * session as its requester.
 */
public final class RequestSender implements Function<Object, Observable> {
    private final AtomicLong nextId = new AtomicLong(1);
    private final Map<Long, MaybeSubject> pending = new ConcurrentHashMap<>();
    public volatile SocketConnection connection;
    /** The actor's post queue: each envelope sent waits in it for the server's acknowledgement (AckRunnable mode 2). */
    public volatile posting.PostQueue posts;

    /** The Response's payload once it comes; the request is sent on subscribe. */
    @Override
    public Observable apply(Object request) {
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                send(request).subscribe(observer);
            }
        };
    }

    private MaybeSubject send(Object request) {
        MaybeSubject answer = new MaybeSubject();
        SocketConnection current = connection;
        long id = nextId.getAndIncrement();
        pending.put(id, answer);
        ArrayList<Object> messages = new ArrayList<>(Collections.singletonList(request));
        if (!sendEnvelope(current, new Envelope(id, true, messages))) {
            pending.remove(id);
            answer.onError(new IOException("Not connected: request " + request + " is not sent"));
        }
        return answer;
    }

    /** Sends a message that wants no answer, in an envelope without the request flag; false while not connected. */
    public boolean post(Object message) {
        SocketConnection current = connection;
        return sendEnvelope(current, new Envelope(nextId.getAndIncrement(), false, new ArrayList<>(Collections.singletonList(message))));
    }

    /** Queues the envelope in the post queue and sends it, both under the queue's lock, so acknowledgements come in queue order. */
    private boolean sendEnvelope(SocketConnection current, Envelope envelope) {
        posting.PostQueue queue = posts;
        if (current == null) {
            return false;
        }
        if (queue == null) {
            return current.send(envelope);
        }
        synchronized (queue.store) {
            posting.Event event = new posting.Event(envelope, envelope.envelopeId + envelope.messages.size() - 1, null);
            queue.store.items.addLast(event);
            queue.pendingAcks.incrementAndGet();
            if (current.send(envelope)) {
                return true;
            }
            queue.store.items.removeLastOccurrence(event);
            queue.pendingAcks.decrementAndGet();
            return false;
        }
    }

    /** Takes the Response of a request sent here; false when it answers none of them. */
    public boolean onResponse(ResponseMessage response) {
        MaybeSubject answer = pending.remove(response.requestId);
        if (answer == null) {
            return false;
        }
        if (response.payload != null) {
            answer.onSuccess(response.payload);
        } else {
            answer.onComplete();
        }
        return true;
    }

    /** The connection that requests go over from now on. */
    public void attach(SocketConnection socketConnection) {
        connection = socketConnection;
    }

    /** The connection is gone: requests still waiting fail. */
    public void detach() {
        connection = null;
        for (Long id : new ArrayList<>(pending.keySet())) {
            MaybeSubject answer = pending.remove(id);
            if (answer != null) {
                answer.onError(new IOException("Connection lost before the answer to request #" + id));
            }
        }
    }
}
