package colorspace;

// Helpers for the packed colour model of a ColorSpace: the high 32 bits hold the number of
// components, the low 32 bits the model's id (0 RGB, 1 XYZ, 2 Lab, 3 CMYK).
public final class ColorSpaceUtils {
    public static final long RGB = (3L << 32) | 0L;
    public static final long XYZ = (3L << 32) | 1L;
    public static final long LAB = (3L << 32) | 2L;
    public static final long CMYK = (4L << 32) | 3L;

    private ColorSpaceUtils() {}

    public static boolean modelEquals(long a, long b) {
        return a == b;
    }

    public static int componentCount(long model) {
        return (int) (model >>> 32);
    }

    public static String modelToString(long model) {
        if (model == RGB) return "Rgb";
        if (model == XYZ) return "Xyz";
        if (model == LAB) return "Lab";
        if (model == CMYK) return "Cmyk";
        return "Unknown";
    }
}
