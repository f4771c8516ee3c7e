// Stand-in for CameraX's DualSurfaceProcessor (androidx.camera.core.processing.concurrent), which is
// not served here: it takes the frames of two cameras (a primary and a secondary input SurfaceTexture)
// and draws them with its GL renderer into the output surfaces. It holds its renderer, executor,
// handler, inputs and outputs; no camera sends it frames in this build.
package p0;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

public final class e_2 implements SurfaceTexture.OnFrameAvailableListener {
    /** The GL renderer that draws the frames. */
    public final c_2 a_3;
    /** The GL thread's executor; all renderer work runs on it. */
    public final i0.c_2 c;
    /** The GL thread's handler, for frame-available callbacks. */
    public final Handler d;
    /** How many input surfaces are handed out and not yet released. */
    public int e;
    /** The output surfaces by their output. */
    public final Map<Object, Surface> h = new LinkedHashMap<>();
    /** The primary camera's input texture, or null. */
    public SurfaceTexture i;
    /** The secondary camera's input texture, or null. */
    public SurfaceTexture j;

    public e_2(c_2 renderer, i0.c_2 executor, Handler handler) {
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
