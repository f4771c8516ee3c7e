package preview;

import camera.SurfaceOrder;

/**
 * A way of drawing the camera preview inside a preview panel (through a SurfaceView or a
 * TextureView). attach takes a surface request and the callback to run when the surface is no
 * longer in use; the backends that draw override it, this base keeps what it was given.
 */
public abstract class PreviewBackend {
    public final PreviewPanel panel;
    public final PreviewGeometry previewTransform;
    /** The surface request now attached, or null. */
    public SurfaceOrder request;
    /** Run when the attached surface is no longer in use. */
    public Object onSurfaceNotInUse;

    protected PreviewBackend(PreviewPanel panel, PreviewGeometry previewTransform) {
        this.panel = panel;
        this.previewTransform = previewTransform;
    }

    public void attach(SurfaceOrder request, Object onSurfaceNotInUse) {
        this.request = request;
        this.onSurfaceNotInUse = onSurfaceNotInUse;
    }
}
