// Stand-in for CameraX's DualOpenGlRenderer (androidx.camera.core.processing.concurrent), which is
// not served here: there is no GL context in this build, so it is never initialized (its users'
// guards then refuse to draw); it only keeps the output surfaces it is given.
package p0;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class c_2 {
    /** Whether the renderer was set up; stays false without GL. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The GL thread the renderer runs on; the thread that made it. */
    public final Thread c = Thread.currentThread();
    /** The names of the primary (n) and secondary (o) camera's input textures (none without GL). */
    public int n;
    public int o;
    /** The output surfaces registered for drawing. */
    public final List<Surface> outputs = new ArrayList<>();

    /** Registers an output surface to draw into. */
    public void g(Surface surface) {
        outputs.add(surface);
    }
}
