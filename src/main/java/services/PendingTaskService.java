package services;

import java.util.ArrayList;
import java.util.List;

/** Keeps tasks that wait for their turn; run runs every pending task once, in the order added. */
public final class PendingTaskService implements Runnable {
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized void add(Runnable task) {
        pending.add(task);
    }

    @Override
    public void run() {
        List<Runnable> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
