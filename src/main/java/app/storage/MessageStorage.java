package app.storage;

import logging.Logger;

/**
 * The stored chat messages' logger: reading or writing them reports its failures here.
 */
public final class MessageStorage {
    public static final Logger LOG = Logger.forClass(MessageStorage.class);

    private MessageStorage() {
    }
}
