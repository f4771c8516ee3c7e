package app.sync;

import app.message.Location2;
import app.processor.Processor;
import reactive.ActivityObservable;

/**
 * The device's location as the processor receives it: every fix goes out on the processor's
 * location subject, and the last one is kept for lastLocation.
 */
public final class ProcessorLocationProvider implements LocationProvider {
    private final Processor processor;
    private volatile Location2 last;

    public ProcessorLocationProvider(Processor processor) {
        this.processor = processor;
        processor.locationSubject.subscribe(fix -> last = (Location2) fix);
    }

    @Override
    public Location2 lastLocation() {
        return last;
    }

    @Override
    public ActivityObservable updates() {
        return processor.locationSubject;
    }
}
