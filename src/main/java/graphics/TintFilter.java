package graphics;

/** A colour filter that tints what is drawn with one colour (packed as in Colors); kind is the blend mode. */
public final class TintFilter {
    public final int kind;
    public final long color;

    public TintFilter(int kind, long color) {
        this.kind = kind;
        this.color = color;
    }
}
