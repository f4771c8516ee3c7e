package app.datastore;

import java.io.IOException;

/** A data store's file could not be read back: its contents are corrupt. */
public final class StoreCorruptionException extends IOException {
    public StoreCorruptionException(String message, Throwable cause) {
        super(message, cause);
    }

    public StoreCorruptionException(String message) {
        super(message);
    }
}
