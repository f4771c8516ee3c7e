package t4;

/** Insets of the four edges in pixels: a = left, b = top, c = right, d = bottom. */
public final class d_2 {
    public static final d_2 e = new d_2(0, 0, 0, 0);

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public d_2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /** The same edges from androidx's Insets. */
    public static d_2 a(androidx.core.graphics.Insets insets) {
        return new d_2(insets.left, insets.top, insets.right, insets.bottom);
    }
}
