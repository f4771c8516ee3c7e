package app.sync;

import app.api.CompanyDocument;
import app.api.PassengerProfileExtra;
import app.messages.SessionController;
import app.processor.Processor;
import app.streams.Stream2;
import reactive.Single;
import subjects.ValueSubject;

/**
 * The server session's document side and the last known location, as the document sync and the
 * pickup screens read them: the profile's document lists (actions), the documents the server
 * pushes (events), the session's reset signal (subject), the location state, and fetch, which
 * sends an edited document to the server.
 */
public final class SessionDocuments {
    /** The last known location and a subject of every later one. */
    public static final class LocationState {
        public volatile Object location;
        public final ValueSubject locationSubject = ValueSubject.create();
    }

    public final ValueSubject actions = ValueSubject.create();
    public final Stream2 events;
    public final Stream2 subject;
    public final LocationState state = new LocationState();
    private final SessionController session;

    public SessionDocuments(SessionController session, Processor processor) {
        this.session = session;
        this.events = session.messageSubject;
        this.subject = session.locationSubject;
        // Each profile or settings message makes the session ready again; its document list goes on.
        session.sessionReady.subscribe(ready -> {
            PassengerProfileExtra profile = (PassengerProfileExtra) session.sessionMessage;
            if (profile != null && profile.companyDocuments != null) {
                actions.onNext(profile.companyDocuments);
            }
        });
        processor.locationSubject.subscribe(fix -> {
            state.location = fix;
            state.locationSubject.onNext(fix);
        });
    }

    /** Sends the document to the server; the answer is the server's reply to it. */
    public Single fetch(CompanyDocument document) {
        return session.request(document);
    }

    /** Asks the server for a place's details; the answer is the server's reply. */
    public Single fetch(app.api.PlaceRequest request) {
        return session.request(request);
    }
}
