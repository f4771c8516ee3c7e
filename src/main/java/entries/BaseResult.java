package entries;

import app.protocol.ProtocolMessage;

/**
 * A server object kept on the client by its id: the last message received for it, how many holders still
 * use it, and whether the server has disposed of it. An entry is removed once it is disposed and unused.
 */
public class BaseResult extends app.topup.TopUpTracker {

    /** The object's last message, or null before the first one. */
    public Object message;
    public long refCount;
    public boolean disposed;
    /** A value the result carries for its receiver (an event, for example). */
    public Object payload;

    /** Takes a new message for the object; subclasses update what they derive from it in updateOrder. */
    public void setMessage(ProtocolMessage message) {
        updateOrder(message);
    }

    public void updateOrder(ProtocolMessage message) {
        this.message = message;
    }
}
