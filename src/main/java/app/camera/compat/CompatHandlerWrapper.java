package app.camera.compat;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * The camera session's handler, for devices below API 28 where camera calls take a handler: it
 * also runs tasks on that handler's thread as an executor.
 */
public final class CompatHandlerWrapper implements Executor {
    public final Handler handler;

    public CompatHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
