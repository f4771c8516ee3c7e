// Stand-in for CameraX's handler executor (androidx.camera.core.impl.utils.executor), which is not
// served here: it runs each task on the thread of its Handler (the GL thread of a surface processor).
package i0;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class c_2 implements Executor {
    public final Handler handler;

    public c_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
