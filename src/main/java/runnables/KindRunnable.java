package runnables;

import camera.SurfaceCallback;
import camera.SurfaceOrder;

/**
 * A deferred call, re-posted to another thread; kind picks the call. Kind 11 hands a surface
 * request (arg) to a SurfaceCallback (target).
 */
public final class KindRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public KindRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 11) {
            ((SurfaceCallback) target).onSurfaceRequested((SurfaceOrder) arg);
        } else {
            throw new IllegalStateException("Unknown KindRunnable kind " + kind);
        }
    }
}
