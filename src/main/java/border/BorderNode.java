package border;

/**
 * The border drawn around a node's content: its width in dp, the shape it follows and the brush it
 * is drawn with (null for none). cache keeps the path and offscreen bitmap between draws.
 */
public class BorderNode {
    public float width;
    public Shape shape;
    public Brush brush;
    public BorderCache cache;

    public BorderNode(float width, Shape shape, Brush brush) {
        this.width = width;
        this.shape = shape;
        this.brush = brush;
    }

    /** A shape that makes its outline for a size (packed as two floats), layout direction and density. */
    public interface Shape {
        Object createOutline(long size, Object layoutDirection, Object density);
    }

    /** A solid brush: one colour, packed as in graphics.Colors. */
    public static final class Brush {
        public final long color;

        public Brush(long color) {
            this.color = color;
        }
    }
}
