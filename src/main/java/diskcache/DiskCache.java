package diskcache;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of entries kept as files in one directory, each entry with valueCount values. An entry
 * is written by one editor at a time; completeEdit ends the edit, publishing the entry on success
 * and dropping an unpublished entry's files on failure.
 */
public final class DiskCache {
    public final File directory;
    public final int valueCount;
    public final Map<String, CacheEntry> entries = new LinkedHashMap<>();

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /** The entry for the key, made (with its value files) when it is not there yet. */
    public synchronized CacheEntry entry(String key) {
        CacheEntry entry = entries.get(key);
        if (entry == null) {
            File[] files = new File[valueCount];
            for (int i = 0; i < valueCount; i++) {
                files[i] = new File(directory, key + "." + i);
            }
            entry = new CacheEntry(key, files);
            entries.put(key, entry);
        }
        return entry;
    }

    /** Ends the editor's edit; the editor must be the current editor of one of the entries. */
    public static void completeEdit(DiskCache cache, Object editor, boolean success) throws IOException {
        synchronized (cache) {
            CacheEntry entry = null;
            for (CacheEntry candidate : cache.entries.values()) {
                if (candidate.currentEditor == editor) {
                    entry = candidate;
                    break;
                }
            }
            if (entry == null) {
                throw new IllegalStateException();
            }
            entry.currentEditor = null;
            if (success) {
                entry.readable = true;
                return;
            }
            if (!entry.readable) {
                for (File file : entry.files) {
                    if (file.exists() && !file.delete()) {
                        throw new IOException("failed to delete " + file);
                    }
                }
                cache.entries.remove(entry.key);
            }
        }
    }
}
