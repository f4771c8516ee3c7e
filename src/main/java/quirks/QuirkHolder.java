package quirks;

import core.QuirkRegistry;

/** The quirk registry the camera session code consults. */
public final class QuirkHolder {
    public static volatile QuirkRegistry registry = QuirkRegistry.current;

    private QuirkHolder() {
    }
}
