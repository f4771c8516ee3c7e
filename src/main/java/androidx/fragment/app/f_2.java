package androidx.fragment.app;

import java.util.function.BiConsumer;

import app.throttle.ConfigDispatcher;
import app.throttle.LibraryThrottler;

/**
 * A task with its owner (a) and two values (b, c), picked by kind: 1 turns a throttled library on
 * after its delay; 15 hands a key (b) and value (c) to the crash reporter's core (a); 28 is an
 * order-draft update from the ride order screen (a) carrying the service class (b) and payment
 * method (c), which the draft reads when it applies the update; 7 lays a dialog frame out again after its insets.
 */
public final class f_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public f_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 1: {
                LibraryThrottler throttler = (LibraryThrottler) a;
                throttler.pendingTasks.remove(this);
                ((ConfigDispatcher) b).accept(Boolean.TRUE);
                throttler.logger.info("Enabled library [" + c + "] after its delay.");
                return;
            }
            case 15:
                if (a instanceof BiConsumer) {
                    ((BiConsumer<Object, Object>) a).accept(b, c);
                }
                return;
            case 7:
                // The dialog frame (a) took the bottom inset (c) over its base padding (b): lay it out again.
                ((android.view.View) a).requestLayout();
                return;
            default:
                // Kind 28 carries values only; the draft applies them.
                return;
        }
    }
}
