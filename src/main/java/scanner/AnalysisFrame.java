package scanner;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** One camera frame for the card scanner: the upright bitmap and the preview area it covers. */
public final class AnalysisFrame {
    public final Bitmap bitmap;
    public final Rect previewRect;

    public AnalysisFrame(Bitmap bitmap, Rect previewRect) {
        this.bitmap = bitmap;
        this.previewRect = previewRect;
    }
}
