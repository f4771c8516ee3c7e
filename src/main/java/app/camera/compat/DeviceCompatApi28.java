package app.camera.compat;

import android.hardware.camera2.CameraDevice;

/**
 * The camera device wrapper from API 28 on: camera calls there take an executor instead of a
 * handler, so no handler wrapper is kept (the second argument is unused).
 */
public class DeviceCompatApi28 extends DeviceCompat {
    public DeviceCompatApi28(CameraDevice device, Object unused) {
        super(device, (CompatHandlerWrapper) null);
    }
}
