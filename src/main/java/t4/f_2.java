package t4;

import java.util.Arrays;

/** One node of a vector path: its command letter (M, L, z ...) and the numbers that follow it. */
public final class f_2 {
    public char a;
    public final float[] b;

    public f_2(char type, float[] params) {
        this.a = type;
        this.b = params;
    }

    /** A deep copy of the node: the numbers are copied, not shared. */
    public f_2(f_2 other) {
        this.a = other.a;
        this.b = Arrays.copyOf(other.b, other.b.length);
    }
}
