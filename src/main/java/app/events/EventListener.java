package app.events;

import x50.Disposable;

/** Told of the subscription an event stream gives when it starts. */
public interface EventListener {
    void onEvent(Disposable subscription);
}
