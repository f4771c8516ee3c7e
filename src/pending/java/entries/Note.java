package entries;

import app.api.DriverSession;

/** The client copy of an order's driver session: the last session message and its extra note text. */
public final class Note extends BaseResult {

    public Note(DriverSession session) {
        this.message = session;
    }

    /** The extra text the session carries for the passenger, or null. */
    public String getText() {
        DriverSession session = (DriverSession) message;
        if (session == null || !(session.extra instanceof CharSequence)) {
            return null;
        }
        return session.extra.toString();
    }
}
