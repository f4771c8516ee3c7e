package entries;

import app.api.DriverSession;

/** The client copy of an order's driver session: the last session message and its extra note text. */
public final class Note extends BaseResult {
    /** The driver's profile shape (name and title) when known, else null. */
    public app.api.ShapeInfo shapeInfo;

    public app.api.ShapeInfo getShapeInfo() {
        return shapeInfo;
    }

    /**
     * The driver's profile as the trip's details show it (OrderTrackingPresenter's driver section): its
     * BaseAdmin text goes to the driver's name row, its name parts to the car row (the last part is the
     * car's model) and their suffix to the plate row. Without a profile of its own, it is made from the
     * session's driver (its name, its car's model and plate).
     */
    public app.api.ShapeInfo profile() {
        DriverSession session = (DriverSession) message;
        if (shapeInfo != null || session == null || session.info == null) {
            return shapeInfo;
        }
        app.api.ShapeInfo profile = new app.api.ShapeInfo();
        profile.phone = session.info.name;
        profile.name = new api.NameParts();
        if (session.info.car != null) {
            profile.name.lastName = session.info.car.model;
            profile.name.suffix = session.info.car.plate;
        }
        return profile;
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
