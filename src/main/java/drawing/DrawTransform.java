package drawing;

import android.graphics.Canvas;

/**
 * The transform state of a draw scope: the canvas it draws on, moved and scaled in place, and the
 * drawing size (width float bits in the high 32 bits, height in the low 32).
 */
public interface DrawTransform {
    Canvas canvas();

    long size();

    void setSize(long size);
}
