package app.event;

/**
 * An event that waits for an answer: it is handled once processed, and keeps the response it got
 * (null while none came).
 */
public abstract class BaseEvent extends Event {
    public Object response;
    private boolean handled;

    public boolean isHandled() {
        return handled;
    }

    /** Marks the event handled with the response it got (null for none). */
    public void setHandled(Object response) {
        this.response = response;
        this.handled = true;
    }
}
