// Stand-in for CameraX's SessionConfig (androidx.camera.core.impl), which is not served here: the
// surfaces one capture session draws into, and who hears when the session fails.
package camera;

import java.util.ArrayList;
import java.util.List;

public final class SessionSetup {
    public final List<Object> surfaces = new ArrayList<>();
    /** Told (on the main thread) when a surface of this session closed under it; may be null. */
    public ErrorListener errorListener;

    public List<Object> surfaces() {
        return surfaces;
    }

    public interface ErrorListener {
        void onError(SessionSetup setup);
    }
}
