package p0;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.core.util.Consumer;

/**
 * Told when the camera is done with an input surface of the processor: the surface and its
 * texture are released and the processor counts one input surface less.
 */
public final class d_2 implements Consumer<Object> {
    public final e_2 processor;
    public final SurfaceTexture texture;
    public final Surface surface;

    public d_2(e_2 processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.e--;
    }
}
