package root;

import logging.Logger;

/**
 * The root check of the device checks; its logger reports checks that fail or take too long.
 */
public final class RootDetector {
    public static final Logger logger = Logger.create(RootDetector.class);

    private RootDetector() {
    }
}
