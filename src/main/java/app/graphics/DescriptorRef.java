package app.graphics;

/** A shape outline given by a path: drawing it paints its path. */
public final class DescriptorRef {
    private final PaintRef path;

    public DescriptorRef(PaintRef path) {
        this.path = path;
    }

    public PaintRef getPath() {
        return path;
    }
}
