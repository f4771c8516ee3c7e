package app.events;

/** Sends the pending events; sendRequested records that a send was asked for. */
public abstract class EventSender {
    public boolean sendRequested;

    public abstract void send();
}
