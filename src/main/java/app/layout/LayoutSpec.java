package app.layout;

/**
 * An offset to place content at: x and y in dp; when rtlAware, x is mirrored in right-to-left
 * layouts.
 */
public final class LayoutSpec {
    public final float x;
    public final float y;
    public final boolean rtlAware;

    public LayoutSpec(float x, float y, boolean rtlAware) {
        this.x = x;
        this.y = y;
        this.rtlAware = rtlAware;
    }
}
