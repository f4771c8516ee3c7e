package app.camera.surface;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/** Frees a provided surface and its texture once the surface request no longer uses them. */
public final class FrameCallback implements Consumer<Object> {
    public final int kind;
    public final Surface surface;
    public final SurfaceTexture texture;

    public FrameCallback(int kind, Surface surface, SurfaceTexture texture) {
        this.kind = kind;
        this.surface = surface;
        this.texture = texture;
    }

    @Override
    public void accept(Object request) {
        surface.release();
        texture.release();
    }
}
