package preview;

import android.view.TextureView;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

import camera.SurfaceOrder;

/**
 * Draws the camera preview through a TextureView, added to the panel when the first surface request
 * comes; detached is set while the view is off the panel, nextFrame holds the next frame's callback.
 */
public final class TextureBackend extends PreviewBackend {
    /** The view the preview is drawn into, or null before the first request. */
    public TextureView textureView;
    public boolean detached;
    public AtomicReference<Object> nextFrame = new AtomicReference<>();

    public TextureBackend(PreviewPanel panel, PreviewGeometry previewTransform) {
        super(panel, previewTransform);
    }

    @Override
    public void attach(SurfaceOrder request, Object onSurfaceNotInUse) {
        super.attach(request, onSurfaceNotInUse);
        if (textureView == null) {
            textureView = new TextureView(panel.getContext());
            panel.addView(textureView, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
