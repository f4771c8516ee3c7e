package d10;

/** A view of a byte array: a is the start offset, b the limit, c the array. */
public final class a_2 {
    public final int a;
    public final int b;
    public final byte[] c;

    public a_2(byte[] data, int offset, int limit) {
        this.c = data;
        this.a = offset;
        this.b = limit;
    }
}
