package app.capture;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cameraimpl.CaptureConfig;

/** Builds camera capture requests from capture configs. */
public final class CaptureRequests {
    private CaptureRequests() {
    }

    /**
     * A request of the config's template aimed at its surfaces, tagged with its tag bundle. A config
     * surface that is not a Surface is looked up in surfaceMap; null when no surface is left.
     */
    public static CaptureRequest build(CaptureConfig config, CameraDevice device, Object surfaceMap)
            throws CameraAccessException {
        List<Surface> targets = new ArrayList<>();
        for (Object item : (List<?>) config.surfaces) {
            Object surface = item instanceof Surface || !(surfaceMap instanceof Map) ? item : ((Map<?, ?>) surfaceMap).get(item);
            if (surface instanceof Surface) {
                targets.add((Surface) surface);
            }
        }
        if (targets.isEmpty()) {
            return null;
        }
        CaptureRequest.Builder builder = device.createCaptureRequest(config.templateType);
        for (Surface target : targets) {
            builder.addTarget(target);
        }
        builder.setTag(config.tagBundle);
        return builder.build();
    }
}
