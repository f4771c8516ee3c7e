package camera;

/** Picks a camera by the way its lens faces (0 front, 1 back, as the camera library numbers them). */
public final class LensSelector {
    public static final LensSelector DEFAULT_FRONT_CAMERA = new LensSelector(0);
    public static final LensSelector DEFAULT_BACK_CAMERA = new LensSelector(1);

    public final int lensFacing;

    public LensSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
