package entries;

import app.api.DriverSession;

/** The client copy of an order's driver session: the last session message and its extra note text. */
public final class Note extends BaseResult {
    /** The driver's profile shape (name and title) when known, else null. */
    public app.api.ShapeInfo shapeInfo;

    public app.api.ShapeInfo getShapeInfo() {
        return shapeInfo;
    }

    /** The driver's profile (name parts and the phone to call), as the trip screen shows it. */
    public app.api.ShapeInfo profile() {
        return shapeInfo;
    }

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
