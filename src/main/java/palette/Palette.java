package palette;

/**
 * The Material 3 baseline dark colors for the roles the app's own UI kit has no color for. Each
 * is a packed sRGB color (ARGB in the high 32 bits), the form color values take in composables.
 */
public final class Palette {
    public static final long inversePrimary = 0xFF6750A4L << 32;
    public static final long tertiary = 0xFFEFB8C8L << 32;
    public static final long onTertiary = 0xFF492532L << 32;
    public static final long tertiaryContainer = 0xFF633B48L << 32;
    public static final long onTertiaryContainer = 0xFFFFD8E4L << 32;
    public static final long surfaceVariant = 0xFF49454FL << 32;
    public static final long onSurfaceVariant = 0xFFCAC4D0L << 32;
    public static final long inverseSurface = 0xFFE6E0E9L << 32;
    public static final long inverseOnSurface = 0xFF322F35L << 32;
    public static final long errorContainer = 0xFF8C1D18L << 32;
    public static final long onErrorContainer = 0xFFF9DEDCL << 32;
    public static final long outlineVariant = 0xFF49454FL << 32;
    public static final long scrim = 0xFF000000L << 32;
    public static final long surfaceBright = 0xFF3B383EL << 32;
    public static final long surfaceContainer = 0xFF211F26L << 32;
    public static final long surfaceContainerHigh = 0xFF2B2930L << 32;
    public static final long surfaceContainerHighest = 0xFF36343BL << 32;
    public static final long surfaceContainerLow = 0xFF1D1B20L << 32;
    public static final long surfaceContainerLowest = 0xFF0F0D13L << 32;
    public static final long surfaceDim = 0xFF141218L << 32;

    private Palette() {
    }
}
