package common;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Runs the camera's tasks on the given executor one at a time, in the order they were handed in,
 * so camera state changes never overlap.
 */
public final class CameraListenerHost implements Executor {
    public final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public CameraListenerHost(Executor delegate) {
        this.delegate = Objects.requireNonNull(delegate, "delegate");
    }

    @Override
    public void execute(Runnable task) {
        Objects.requireNonNull(task, "task");
        synchronized (queue) {
            queue.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        try {
            delegate.execute(this::drain);
        } catch (RuntimeException e) {
            // The executor refused the work: the task is dropped and the next execute starts over.
            synchronized (queue) {
                queue.remove(task);
                running = false;
            }
            throw e;
        }
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            boolean done = false;
            try {
                next.run();
                done = true;
            } finally {
                if (!done) {
                    // A task threw: the ones after it still run, in a new pass.
                    synchronized (queue) {
                        if (queue.isEmpty()) {
                            running = false;
                        } else {
                            delegate.execute(this::drain);
                        }
                    }
                }
            }
        }
    }
}
