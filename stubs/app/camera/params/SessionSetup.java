// Stand-in for camera2's SessionConfigurationCompat (androidx.camera.camera2.internal.compat.params),
// which is not served here: the setup a camera device creates its capture session from. Callers
// only pass it to the device.
package app.camera.params;

public final class SessionSetup {
}
