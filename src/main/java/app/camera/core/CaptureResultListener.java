package app.camera.core;

import android.hardware.camera2.TotalCaptureResult;

/** Waits for a capture result it is looking for; once matches answers true it is removed. */
public interface CaptureResultListener {
    boolean matches(TotalCaptureResult result);
}
