package app.keys;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import app.metadata.SessionMetadata;
import app.tasks4.KeysMap;

/**
 * The custom keys of a crash-report session waiting to be written: keysRef holds the keys, marked
 * while they changed since the last write; queuedSerializer holds the write task queued, if any.
 * Internal keys (isInternal) go to their own file.
 */
public final class PendingKeysMap {
    public final SessionMetadata metadata;
    public final boolean isInternal;
    public final AtomicMarkableReference<KeysMap> keysRef;
    public final AtomicReference<Object> queuedSerializer = new AtomicReference<>(null);

    public PendingKeysMap(SessionMetadata metadata, boolean isInternal) {
        this.metadata = metadata;
        this.isInternal = isInternal;
        // Internal keys may be many more than the user's custom keys.
        this.keysRef = new AtomicMarkableReference<>(new KeysMap(isInternal ? 8192 : 64), false);
    }
}
