// Stand-in for CameraX's dynamic range support of a camera (DynamicRangesCompat,
// androidx.camera.camera2), which is not served here: it answers from a ConstraintSource that knows
// no profiles, as no camera reports its dynamic range profiles in this build.
package capability;

import java.util.Collections;
import java.util.Set;

import characteristics.CameraCharacteristicsWrapper;

public final class CapabilityChecker {
    /** Where the constraints of each dynamic range come from. */
    public final ConstraintSource source;

    public CapabilityChecker(ConstraintSource source) {
        this.source = source;
    }

    /** The support of the camera with these characteristics: no profiles are known. */
    public static CapabilityChecker fromCharacteristics(CameraCharacteristicsWrapper characteristics) {
        return new CapabilityChecker(range -> Collections.emptySet());
    }
}
