package preview;

import android.view.SurfaceView;
import android.widget.FrameLayout;

import camera.SurfaceOrder;

/** Draws the camera preview through a SurfaceView, added to the panel when the first surface request comes. */
public final class SurfaceBackend extends PreviewBackend {
    /** The view the preview is drawn into, or null before the first request. */
    public SurfaceView surfaceView;

    public SurfaceBackend(PreviewPanel panel, PreviewGeometry previewTransform) {
        super(panel, previewTransform);
    }

    @Override
    public void attach(SurfaceOrder request, Object onSurfaceNotInUse) {
        super.attach(request, onSurfaceNotInUse);
        if (surfaceView == null) {
            surfaceView = new SurfaceView(panel.getContext());
            panel.addView(surfaceView, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
