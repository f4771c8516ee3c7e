package app.order;

import app.sequence.ObservableDispatcher;

/**
 * A step of the order submit chain (kind 0): puts the payload into the chain's progress dispatcher,
 * where the later steps read it.
 */
public final class DataHolder implements Runnable {
    public final ObservableDispatcher progress;
    public final Object payload;
    public final int kind;

    public DataHolder(ObservableDispatcher progress, Object payload, int kind) {
        this.progress = progress;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        progress.set(payload);
    }
}
