package graphics;

/** The outline of a shape that is a plain rectangle (rect: its bounds). */
public class RectOutline {
    public final Object rect;

    public RectOutline(Object rect) {
        this.rect = rect;
    }
}
