package app.holders;

import app.streams.Stream2;

/**
 * The state of a searchable code list: the typed search (an Optional query), the loaded codes
 * with the query they answer, and the scheduler results are delivered on.
 */
public final class HolderData {
    public final Stream2 searchSubject = new Stream2();
    public final Stream2 codesSubject = new Stream2();
    public final Object scheduler;

    public HolderData(Object scheduler) {
        this.scheduler = scheduler;
    }
}
