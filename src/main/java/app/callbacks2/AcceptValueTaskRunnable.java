/*
 * Passes a fixed Boolean to the captured consumer when run: TRUE when kind is 0, and FALSE for any
 * other kind.
 */
package app.callbacks2;

import consumers.CapturingConsumer;

public final class AcceptValueTaskRunnable implements Runnable {
    public final CapturingConsumer consumer;
    public final int kind;

    public AcceptValueTaskRunnable(CapturingConsumer capturingConsumer, int kind) {
        this.kind = kind;
        this.consumer = capturingConsumer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0, negative values included, falls through to FALSE.
        switch (this.kind) {
            case 0:
                this.consumer.accept(Boolean.TRUE);
                return;
            default:
                this.consumer.accept(Boolean.FALSE);
                return;
        }
    }
}
