/*
 * A single value mirrored into a view. It registers with its host as a ViewLifecycle, keeps the
 * bound view in pending, and hands the current value to the consumer on each bind and on each
 * change while bound. While unbound, changes are only stored and reach the next view at bind.
 */
package app.ui6;

import java.util.Objects;
import java.util.function.BiConsumer;

import app.base.LifecycleHost;
import app.sync2.CallbackDispatcher;

public final class ObservableProperty<T> implements ViewLifecycle {
    public CallbackDispatcher listener;
    public Object pending;
    public T value;
    public final BiConsumer consumer;

    public ObservableProperty(LifecycleHost host, Object value, BiConsumer consumer) {
        this.value = (T) value;
        this.consumer = consumer;

        host.addListener(this);
    }

    public final boolean setValue(Object value) {
        // Objects.equals treats two nulls as equal, so update(null) on a null value does nothing.
        if (Objects.equals(this.value, value)) return false;
        this.value = (T) value;

        // The listener's callbackArgument must be a ToggleablePresenter, and its flag is cleared
        // on every real change.
        if (listener != null) ((ToggleablePresenter) listener.callbackArgument).flag = false;

        return true;
    }

    /** The same as update: the value reaches the view now if bound, else at the next bind. */
    public final void set(Object value) {
        update(value);
    }

    public final void update(Object value) {
        if(!setValue(value)) return;

        // Example: while bound, update("a") calls consumer(view, "a") and a second update("a")
        // does nothing. After onUnbind, update("b") is only stored and reaches the view at the
        // next onBind.
        if (pending != null) {
            this.onBind(pending);
        }
    }

    @Override
    public final void onUnbind(Object view) {
        this.pending = null;
    }

    @Override
    public final void onBind(Object view) {
        this.pending = view;
        this.consumer.accept(view, this.value);
    }
}
