package app.transition;

import app.messages.SessionController;
import app.protocol.ProtocolMessage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;
import java.util.function.Function;
import app.api.PassengerProfileExtra;

/**
 * A step over the session, by kind: 0 maps the session-ready signal to the company documents of the
 * session's profile (an empty list when there are none); 1 hands each response of an order request
 * to the session, as if it had come as a message.
 */
public final class ActionMapper implements Function<Object, Object>, Consumer<Object> {
    public final SessionController session;
    public final int kind;

    public ActionMapper(SessionController session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            Object profile = session.sessionMessage;
            ArrayList documents = profile instanceof PassengerProfileExtra ? ((PassengerProfileExtra) profile).companyDocuments : null;
            return documents != null ? documents : Collections.emptyList();
        }
        return value;
    }

    @Override
    public void accept(Object value) {
        if (kind == 1 && value instanceof ProtocolMessage) {
            session.dispatchMessage((ProtocolMessage) value);
        }
    }
}
