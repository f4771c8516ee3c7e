package keys;

import android.hardware.camera2.CaptureRequest;

/** Option keys of camera2 capture request settings in a camera config. */
public final class Camera2Keys {
    /** The prefix of every capture request option's key. */
    public static final String CAPTURE_REQUEST_PREFIX = "camera2.captureRequest.option.";

    private Camera2Keys() {
    }

    /** The config option key under which the capture request key's value is kept. */
    public static String toOptionKey(CaptureRequest.Key<?> key) {
        return CAPTURE_REQUEST_PREFIX + key.getName();
    }
}
