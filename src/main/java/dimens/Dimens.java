package dimens;

/** Shared spacing of the Compose panels, in dp. */
public final class Dimens {
    public static final float DEFAULT_SPACING = 16f;

    private Dimens() {
    }
}
