// Stand-in for CameraX (androidx.camera), which is not served here: a device quirk marker that the
// app looks up in its quirk registry. No quirk instances are ever registered, so lookups find none.
package androidx.camera.core.internal.compat.quirk;

public final class LowMemoryQuirk {
    private LowMemoryQuirk() {
    }
}
