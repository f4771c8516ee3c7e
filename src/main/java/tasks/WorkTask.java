package tasks;

import java.util.UUID;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

/**
 * A WorkManager task picked by kind. Kind 8: cancels the work with the given id (and the work that
 * depends on it), through WorkManager's own cancel task.
 */
public final class WorkTask implements Runnable {
    public final int kind;
    public final WorkManagerImpl manager;
    public final Object argument;

    public WorkTask(int kind, WorkManagerImpl manager, Object argument) {
        this.kind = kind;
        this.manager = manager;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 8) {
            CancelWorkRunnable.forId((UUID) argument, manager).run();
        }
    }
}
