package app.datastore.core;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import app.datastore.handlers.CorruptionHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * The data store over a file-backed storage: data is read from the file once and then kept;
 * updates go through the storage and replace the kept copy. A file that can't be read is replaced
 * by what the corruption handler makes (without a handler the error is thrown). The init tasks
 * (migrations) and the scope the store's work runs in are kept as given.
 */
public final class DataStoreCore {
    public final FileBackedStorage storage;
    public final List<?> initTasks;
    public final CorruptionHandler corruptionHandler;
    public final CoroutineScope scope;
    private Map<String, Object> data;

    public DataStoreCore(FileBackedStorage storage, List<?> initTasks, CorruptionHandler corruptionHandler, CoroutineScope scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }

    /** The current data, read from the file on first use. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> getData() throws IOException {
        if (data == null) {
            try {
                data = storage.readData();
            } catch (IOException e) {
                if (corruptionHandler == null) {
                    throw e;
                }
                Map<String, Object> replacement = (Map<String, Object>) corruptionHandler.handleCorruption(e);
                storage.writeData(replacement);
                data = replacement;
            }
        }
        return Collections.unmodifiableMap(data);
    }

    /** Applies the transform to a copy of the data; a changed result is written and kept. */
    public synchronized Map<String, Object> updateData(Function<Map<String, Object>, Map<String, Object>> transform) throws IOException {
        Map<String, Object> current = getData();
        Map<String, Object> next = transform.apply(new LinkedHashMap<>(current));
        if (!next.equals(current)) {
            storage.writeData(next);
            data = new LinkedHashMap<>(next);
        }
        return getData();
    }
}
