package cameranames;

import java.util.ArrayList;
import java.util.List;

/** Readable names of camera stream targets: bit 1 preview, bit 2 video capture, bit 4 image capture. */
public final class TargetNames {
    public static final int PREVIEW = 1;
    public static final int VIDEO_CAPTURE = 2;
    public static final int IMAGE_CAPTURE = 4;

    private TargetNames() {
    }

    /** The names of the set bits joined by "|", e.g. 3 gives "PREVIEW|VIDEO_CAPTURE". */
    public static String describe(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & PREVIEW) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & VIDEO_CAPTURE) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & IMAGE_CAPTURE) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return String.join("|", names);
    }
}
