package disposables;
import x50.Disposable;

import java.util.ArrayList;
import java.util.List;


/**
 * Collects the disposables of running work (the session's timers); clear disposes them all and
 * leaves the accumulator ready for new ones. The kind is kept as given.
 */
public final class Accumulator {
    public final int kind;
    private final List<Disposable> items = new ArrayList<>();

    public Accumulator(int kind) {
        this.kind = kind;
    }

    public synchronized void add(Disposable disposable) {
        items.add(disposable);
    }

    /** Removes one entry and disposes it; false when it was not held (h, its short name). */
    public boolean h(Disposable disposable) {
        synchronized (this) {
            if (!items.remove(disposable)) {
                return false;
            }
        }
        disposable.dispose();
        return true;
    }

    public void clear() {
        List<Disposable> held;
        synchronized (this) {
            held = new ArrayList<>(items);
            items.clear();
        }
        for (Disposable disposable : held) {
            disposable.dispose();
        }
    }
}
