package graphics;

import android.graphics.Canvas;

/** The drawing canvas over an Android Canvas (set after construction). */
public final class AndroidCanvasWrapper {
    public Canvas androidCanvas;

    public void save() {
        androidCanvas.save();
    }

    public void restore() {
        androidCanvas.restore();
    }
}
