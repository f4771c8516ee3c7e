package app.graphics;

/** A path to be painted over a node's content by its draw target. */
public interface PaintRef {
}
