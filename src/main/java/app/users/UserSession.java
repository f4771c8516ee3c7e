package app.users;

import java.util.function.Consumer;

import app.message.Address2;
import app.sessions.SessionBase;

/**
 * The signed-in user's session: the chosen company (source), with the pending request and context
 * that lead to it. save tells the listeners that the session changed.
 */
public class UserSession extends SessionBase {
    public Object request;
    public Address2 source;
    public Object context;

    @SuppressWarnings("unchecked")
    public void save() {
        for (Object listener : listeners) {
            if (listener instanceof Consumer) {
                ((Consumer<Object>) listener).accept(this);
            } else if (listener instanceof Runnable) {
                ((Runnable) listener).run();
            }
        }
    }
}
