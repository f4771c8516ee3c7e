package androidx.fragment.app;

import java.lang.ref.ReferenceQueue;

import app.store.Store;
import engine.ResourceReference;

/**
 * A background job of a store, chosen by kind. Kind 9: the image store's cleaner, which waits for
 * each cleared resource reference on the store's reference queue and releases it, until the
 * thread is interrupted.
 */
public final class q_2 implements Runnable {
    public final Store store;
    public final int kind;

    public q_2(Store store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReferenceQueue<?> queue = (ReferenceQueue<?>) store.third;
        while (!Thread.currentThread().isInterrupted()) {
            try {
                store.release((ResourceReference) queue.remove());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
