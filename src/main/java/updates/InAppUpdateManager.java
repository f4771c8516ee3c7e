package updates;

import logging.Logger;

/** Runs the store's in-app update flow for the app; its failures are logged here. */
public final class InAppUpdateManager {
    public final Logger logger = Logger.getLogger(InAppUpdateManager.class);
}
