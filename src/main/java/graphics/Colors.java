package graphics;

/**
 * Colour values packed as Compose packs sRGB colours: the 32-bit ARGB value in the high half of a
 * long.
 */
public final class Colors {
    /** Opaque black, the fill a drawing target starts from. */
    public static final long BASE_COLOR = pack(0xFF000000);

    private Colors() {
    }

    /** The packed colour of an ARGB value. */
    public static long pack(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** The ARGB value of a packed colour. */
    public static int argb(long color) {
        return (int) (color >>> 32);
    }

    /** The colour with its alpha replaced: 0 is transparent, 1 opaque. */
    public static long withAlpha(float alpha, long color) {
        float clamped = Math.max(0f, Math.min(1f, alpha));
        int a = Math.round(clamped * 255f);
        return pack((a << 24) | (argb(color) & 0x00FFFFFF));
    }
}
