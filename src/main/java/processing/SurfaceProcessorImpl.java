package processing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/** A surface processor: runs its work on its own thread and keeps the outputs it draws to. */
public final class SurfaceProcessorImpl {
    public final AtomicBoolean released = new AtomicBoolean();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<Object> outputs = new ArrayList<>();

    /** Runs task on the processor's thread; onFailure runs instead once the processor is released. */
    public void runSafely(Runnable task, Runnable onFailure) {
        try {
            worker.execute(() -> {
                if (released.get()) {
                    onFailure.run();
                } else {
                    task.run();
                }
            });
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }

    /** Adds an output surface; called on the processor's thread. */
    public void addOutput(Object output) {
        outputs.add(output);
    }
}
