package app.dispatch5;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Which source the passenger's location comes from; its current value goes with each location
 * request to the server, and observers see every change.
 */
public class LocationSource {
    private final BehaviorSubject<String> current = BehaviorSubject.create();

    public BehaviorSubject<String> getCurrent() {
        return current;
    }

    public void setCurrent(String source) {
        current.onNext(source);
    }
}
