package drawing;

/**
 * Draws a shape's outline with a stroke of the given width, miter limit, cap and join. The last
 * argument is a mask of the arguments left at their defaults: 2 miter (4), 4 cap (0, butt),
 * 8 join (0, miter), 16 path effect (none).
 */
public final class StrokeStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public StrokeStyle(float width, float miter, int cap, int join, int defaultsMask) {
        this.width = (defaultsMask & 1) != 0 ? 0f : width;
        this.miter = (defaultsMask & 2) != 0 ? 4f : miter;
        this.cap = (defaultsMask & 4) != 0 ? 0 : cap;
        this.join = (defaultsMask & 8) != 0 ? 0 : join;
    }

    @Override
    public String toString() {
        return "Stroke(width=" + width + ", miter=" + miter + ", cap=" + cap + ", join=" + join + ")";
    }
}
