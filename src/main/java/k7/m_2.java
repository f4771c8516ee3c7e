package k7;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cancellation hook of work run on an executor: marks the shared flag cancelled so the task,
 * which checks it, does not run its block. Kind 0 serves setForegroundAsync, kind 1 plain work;
 * both do the same.
 */
public final class m_2 implements Runnable {
    private final AtomicBoolean cancelled;
    private final int kind;

    public m_2(AtomicBoolean cancelled, int kind) {
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public void run() {
        cancelled.set(true);
    }
}
