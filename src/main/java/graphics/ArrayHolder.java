package graphics;

/**
 * Colour packing for the UI kit: a colour given as an ARGB int (in a long, so values above
 * 0x7fffffff can be written as literals) becomes the packed sRGB colour value, the ARGB bits in
 * the upper 32 bits.
 */
public final class ArrayHolder {
    private ArrayHolder() {
    }

    public static long color(long argb) {
        return (argb & 0xffffffffL) << 32;
    }
}
