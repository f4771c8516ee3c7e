package app.camera.view;

import java.util.function.Consumer;

/** The view side of a camera preview: surfaceListener is handed each preview request that needs a surface. */
public final class SurfaceProviderHost {
    public final Consumer<Object> surfaceListener;

    public SurfaceProviderHost(Consumer<Object> surfaceListener) {
        this.surfaceListener = surfaceListener;
    }
}
