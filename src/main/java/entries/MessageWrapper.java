package entries;

import app.api.MessageEvent;

/** A server message event as handed to the session's raw message stream. */
public final class MessageWrapper {
    public final MessageEvent event;

    public MessageWrapper(MessageEvent event) {
        this.event = event;
    }
}
