package app.camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * A request for a surface of the given resolution to draw camera frames into. The provider hands
 * over a surface with provideSurface; once the request is done with it (release), the provider's
 * listener is told on its executor, so it can free the surface.
 */
public final class SurfaceProvider {
    public final Size resolution;
    private Surface surface;
    private Executor executor;
    private Consumer<? super SurfaceProvider> releaseListener;
    private boolean released;

    public SurfaceProvider(Size resolution) {
        this.resolution = resolution;
    }

    public synchronized void provideSurface(Surface surface, Executor executor, Consumer<? super SurfaceProvider> releaseListener) {
        if (this.surface != null) {
            throw new IllegalStateException("A surface was already provided");
        }
        this.surface = surface;
        this.executor = executor;
        this.releaseListener = releaseListener;
        if (released) {
            notifyReleased();
        }
    }

    /** The provided surface, or null while none was provided. */
    public synchronized Surface getSurface() {
        return surface;
    }

    /** The request no longer uses the surface. */
    public synchronized void release() {
        if (released) return;
        released = true;
        if (surface != null) {
            notifyReleased();
        }
    }

    private void notifyReleased() {
        Consumer<? super SurfaceProvider> listener = releaseListener;
        executor.execute(() -> listener.accept(this));
    }
}
