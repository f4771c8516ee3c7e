// Stand-in for CameraX's dynamic range profiles (the capture request constraints per dynamic range,
// androidx.camera.camera2), which are not served here: no camera reports its profiles in this build.
package capability;

import java.util.Set;

import range.DynamicRange;

public interface ConstraintSource {
    /** The dynamic ranges that can be used together with range; empty when nothing is known. */
    Set<?> getConstraintsFor(DynamicRange range);
}
