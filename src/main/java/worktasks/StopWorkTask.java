package worktasks;

import app.work.WorkProcessor;

/**
 * Stops the work a token stands for: its runner is taken out of the processor and interrupted
 * with the reason. The token names the work by its text (the work spec id).
 */
public final class StopWorkTask implements Runnable {
    public final WorkProcessor processor;
    public final Object token;
    public final boolean stopInForeground;
    public final int reason;

    public StopWorkTask(WorkProcessor processor, Object token, boolean stopInForeground, int reason) {
        this.processor = processor;
        this.token = token;
        this.stopInForeground = stopInForeground;
        this.reason = reason;
    }

    @Override
    public void run() {
        String id = String.valueOf(token);
        Object runner;
        synchronized (processor.lock) {
            runner = processor.removeAndGet(id);
        }
        WorkProcessor.interrupt(id, runner, reason);
    }
}
