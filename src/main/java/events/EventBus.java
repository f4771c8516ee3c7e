package events;

import reactive.ActivityObservable;
import subjects.EventSubject;

/**
 * The app-wide event bus: publish hands an event to everyone watching events at that moment.
 */
public final class EventBus {
    private final EventSubject<Object> subject = new EventSubject<>();

    public void publish(Object event) {
        subject.onNext(event);
    }

    /** The published events, from the moment of subscribing. */
    public ActivityObservable events() {
        return subject;
    }
}
