// Stand-in for CameraX's SurfaceRequest (androidx.camera.core), which is not served here: a camera
// preview's request for a surface to draw on. It holds the camera that asks and the surface a
// preview provides; a real camera never issues one in this build.
package camera;

import android.graphics.Rect;

import java.util.concurrent.Executor;

public final class SurfaceOrder {
    /** The camera asking for the surface. */
    public final Camera camera;
    public Executor resultExecutor;
    public Object resultListener;

    public SurfaceOrder(Camera camera) {
        this.camera = camera;
    }

    /** Provides a surface later: the listener is told on the executor when it is no longer used. */
    public void provide(Executor executor, Object resultListener) {
        this.resultExecutor = executor;
        this.resultListener = resultListener;
    }

    public interface Camera {
        Object cameraInfo();

        Control control();

        State state();
    }

    public interface Control {
        Rect sensorRect();
    }

    /** The camera's state stream, observed on an executor. */
    public interface State {
        void addObserver(Executor executor, Object observer);
    }
}
