package config;

/** Option keys of the camera session config. */
public final class CameraConfigKeys {
    private CameraConfigKeys() {
    }

    /** The kind of capture session to open (an Integer). */
    public static final String SESSION_TYPE = "camera.sessionType";
}
