package app.backend;

import reactive.ActivityObservable;
import subjects.EventSubject;

/** Where the current ride comes from: its present value and the later changes to it. */
public interface RideBackend {
    EventSubject changes();

    ActivityObservable current();
}
