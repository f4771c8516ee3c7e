package fused;

/** Facts about the fused location client the app builds. */
public final class FusedLocationServices {
    /** The client API version the app asks for. */
    public static final int apiLevel = 1;

    private FusedLocationServices() {
    }
}
