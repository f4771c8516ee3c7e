package app.sync;

import app.processor.Processor;

/** What the app component holds of the server session: its document side and location (inner). */
public final class SessionLink {
    public final SessionDocuments inner;

    public SessionLink(Processor processor) {
        this.inner = new SessionDocuments(processor.locationService, processor);
    }
}
