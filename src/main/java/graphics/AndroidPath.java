package graphics;

import android.graphics.Path;
import android.graphics.RectF;

/** A drawing path backed by an Android path; rectF is a scratch rectangle kept for adding rectangles. */
public final class AndroidPath {
    public final Path androidPath;
    public RectF rectF;

    public AndroidPath() {
        this(new Path());
    }

    public AndroidPath(Path androidPath) {
        this.androidPath = androidPath;
    }

    public void reset() {
        androidPath.reset();
    }

    /**
     * Sets this path to first combined with second by the operation: 0 difference, 1 intersect,
     * 2 union, 3 xor, 4 reverse difference. False when the platform could not combine them.
     */
    public boolean combine(AndroidPath first, AndroidPath second, int operation) {
        Path.Op op = Path.Op.values()[operation];
        return androidPath.op(first.androidPath, second.androidPath, op);
    }

    /** The bounds of the path's points. */
    public RectF getBounds() {
        RectF bounds = new RectF();
        androidPath.computeBounds(bounds, true);
        return bounds;
    }
}
