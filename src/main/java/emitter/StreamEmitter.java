package emitter;

/** Where a StreamSource pushes its events once a subscriber arrives (the in-app messaging analytics stream). */
public interface StreamEmitter {
    void onNext(Object event);
}
