package dimens;

/** Sizes of the Compose list rows, in dp. */
public final class Dimensions {
    /** The space a divider takes between two items. */
    public static final float itemSpacing = 1f;

    private Dimensions() {
    }
}
