package app.user;

import app.api.RegionInfoResponse;
import app.message.Location2;
import reactive.ActivityObservable;
import subjects.ValueSubject;

/**
 * The user's session content: where the user is and the region info (details) fetched for it.
 * stream() gives the session to whoever observes it.
 */
public final class Session {
    public final Location2 location;
    public final RegionInfoResponse details;
    private final ValueSubject updates = ValueSubject.create();

    public Session(Location2 location, RegionInfoResponse details) {
        this.location = location;
        this.details = details;
        updates.onNext(this);
    }

    public Stream stream() {
        return new Stream();
    }

    /** The session's updates; a new observer first gets the current session. */
    public final class Stream {
        public ActivityObservable observable() {
            return updates;
        }
    }
}
