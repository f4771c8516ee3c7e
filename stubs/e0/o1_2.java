// Stand-in for CameraX's SurfaceRequest (androidx.camera.core), which is not served here: a
// preview stream's request for a surface of a given size. It holds what is handed to it; a real
// camera never issues one in this build.
package e0;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import androidx.core.util.Consumer;
import range.DynamicRange;

public final class o1_2 {
    /** The size the surface's buffers must have. */
    public final Size b;
    /** The dynamic range the stream is drawn in. */
    public final Range c;
    /** True for the primary stream of the camera. */
    public final boolean e;

    public Surface surface;
    public Executor surfaceExecutor;
    public Consumer<Object> surfaceResultListener;
    public Executor cancelExecutor;
    public Runnable cancelListener;

    public o1_2(Size resolution, DynamicRange dynamicRange, boolean primary) {
        this.b = resolution;
        this.c = new Range(dynamicRange);
        this.e = primary;
    }

    /** Provides the surface; the listener is told on the executor once the camera is done with it. */
    public void a(Surface surface, Executor executor, Consumer<Object> listener) {
        this.surface = surface;
        this.surfaceExecutor = executor;
        this.surfaceResultListener = listener;
    }

    /** Registers the listener to run on the executor when the request is cancelled. */
    public void b(Executor executor, Runnable listener) {
        this.cancelExecutor = executor;
        this.cancelListener = listener;
    }

    /** The request's dynamic range. */
    public static final class Range {
        public final DynamicRange range;

        public Range(DynamicRange range) {
            this.range = range;
        }

        /** True for a 10-bit HDR range. */
        public boolean a() {
            return range != null && range.encoding != 0 && range.encoding != 1 && range.bitDepth == 10;
        }
    }
}
