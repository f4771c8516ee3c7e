package app.presenters;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A callback bound to an owner and a shared reference, chosen by kind. Kind 24: a loader's
 * subscription is kept in the reference, so the loader's finalizer can find it and release it from
 * the session controller later.
 */
public final class ReferenceCallback implements java.util.function.Consumer<Object>,
        io.reactivex.rxjava3.functions.Consumer<Object> {
    public final int kind;
    public final Object owner;
    public final AtomicReference<Object> reference;

    @SuppressWarnings("unchecked")
    public ReferenceCallback(int kind, Object owner, AtomicReference reference) {
        this.kind = kind;
        this.owner = owner;
        this.reference = reference;
    }

    @Override
    public void accept(Object value) {
        reference.set(value);
    }
}
