package drawing;

/**
 * Something that can be drawn on: its size and centre (packed as two floats, x in the high 32 bits),
 * filled rectangles and outline paths. The static helpers take a mask of the arguments left at their
 * defaults, which the target's own defaults already cover.
 */
public interface DrawTarget {
    long getSize();

    long getCenter();

    /** Fills the rectangle of the given size at the origin with the colour. */
    void drawRect(long color, long size);

    /** Draws the path with the brush and alpha, stroked with the style, or filled when style is null. */
    void drawPath(Object path, Object brush, float alpha, Object style);

    static void fillRect(DrawTarget target, long color, long size, int defaultsMask) {
        target.drawRect(color, size);
    }

    static void drawOutlinePath(DrawTarget target, Object path, Object brush, float alpha, Object style,
            int defaultsMask) {
        target.drawPath(path, brush, alpha, style);
    }
}
