package preview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicReference;

import camera.SurfaceOrder;

/**
 * The camera preview view: it picks a backend (a surface view, or a texture view when required)
 * for each surface request, keeps the current transform, and reports its stream state.
 */
public class PreviewPanel extends FrameLayout {
    /** Draws through a SurfaceView when it can. */
    public static final int MODE_PERFORMANCE = 0;
    /** Always draws through a TextureView. */
    public static final int MODE_COMPATIBLE = 1;

    /** The implementation mode, MODE_PERFORMANCE or MODE_COMPATIBLE. */
    public int mode = MODE_PERFORMANCE;
    /** The backend that draws the preview, or null before the first surface request. */
    public PreviewBackend implementation;
    /** The current transform of the preview buffer. */
    public final PreviewGeometry geometry = new PreviewGeometry();
    /** Whether the transform can be applied to the current backend. */
    public boolean transformReady;
    /** The camera info of the last surface request. */
    public Object cameraInfo;
    public final MeteringFactory meteringFactory = new MeteringFactory();
    public final MutableLiveData<StreamState> streamState = new MutableLiveData<>(StreamState.IDLE);
    /** The observer of the camera now shown, or null. */
    public final AtomicReference<Object> activeObserver = new AtomicReference<>();
    /** Drawn above the preview; added as a child once. */
    public final View overlayView;

    public PreviewPanel(Context context) {
        this(context, null);
    }

    public PreviewPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayView = new View(context);
    }

    /** The transform the backends apply; the same object as geometry. */
    public PreviewGeometry getPreviewTransform() {
        return geometry;
    }

    /** Whether the request must be drawn through a TextureView in the given mode. */
    public static boolean requiresTextureView(SurfaceOrder request, int mode) {
        return mode == MODE_COMPATIBLE;
    }

    /** Lays out and draws again with the current transform. */
    public void redraw() {
        requestLayout();
        invalidate();
    }

    /** Turns view points into metering points; holds the camera sensor's rectangle. */
    public static final class MeteringFactory {
        public Rect sensorRect;
    }
}
