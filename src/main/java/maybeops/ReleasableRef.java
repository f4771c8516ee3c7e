package maybeops;

import java.util.concurrent.atomic.AtomicReference;

import x50.Disposable;

/** A slot for a subscription's handle, set once when the subscription starts; disposing it disposes the handle held. */
public class ReleasableRef extends AtomicReference<Disposable> implements Disposable {

    @Override
    public void dispose() {
        Disposable handle = getAndSet(Released.INSTANCE);
        if (handle != null && handle != Released.INSTANCE) {
            handle.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == Released.INSTANCE;
    }

    /** Marks a slot whose handle has been released. */
    public enum Released implements Disposable {
        INSTANCE;

        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    }
}
