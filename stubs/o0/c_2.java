// Stand-in for CameraX's DefaultSurfaceProcessor (androidx.camera.core.processing), which is not
// served here: it takes camera frames on an input SurfaceTexture and draws them with its GL renderer
// into the output surfaces. It holds its renderer, executor, handler and outputs; no camera sends it
// frames in this build.
package o0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

public final class c_2 implements SurfaceTexture.OnFrameAvailableListener {
    /** The GL renderer that draws the frames. */
    public final e_2 a_3;
    /** The GL thread's executor; all renderer work runs on it. */
    public final i0.c_2 c;
    /** The GL thread's handler, for frame-available callbacks. */
    public final Handler d;
    /** The output surfaces by their output. */
    public final Map<Object, Surface> h = new LinkedHashMap<>();
    /** How many input surfaces were handed out. */
    public int i;

    public c_2(e_2 renderer, i0.c_2 executor, Handler handler) {
        this.a_3 = renderer;
        this.c = executor;
        this.d = handler;
    }

    /** Runs task on the GL executor; runs onRejected instead when the executor refuses it. */
    public void b(Runnable task, Runnable onRejected) {
        try {
            c.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // No frames reach the stand-in: there is nothing to draw.
    }
}
