package x50;

import java.util.concurrent.atomic.AtomicReference;

import maybeops.Handlers;

/** A handle that runs its action once, when it is first disposed (kind 0: a Runnable or Rx action). */
public final class a_2 implements Disposable {
    private final AtomicReference<Runnable> action;
    public final int kind;

    public a_2(Object action, int kind) {
        this.action = new AtomicReference<>(Handlers.runnableOrNull(action));
        this.kind = kind;
    }

    @Override
    public void dispose() {
        Runnable pending = action.getAndSet(null);
        if (pending != null) {
            pending.run();
        }
    }

    @Override
    public boolean isDisposed() {
        return action.get() == null;
    }
}
