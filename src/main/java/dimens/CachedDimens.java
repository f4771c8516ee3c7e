package dimens;

/** Dimensions read from resources once and then shared by every row that needs them. */
public final class CachedDimens {
    /** Card corner radius in pixels; null until first read. */
    public static Float cardCornerRadius;

    private CachedDimens() {
    }
}
