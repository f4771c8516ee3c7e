package diskcache;

import java.io.File;

/**
 * One entry of the disk cache: its key, the files holding its values, whether it has been
 * published (readable) and the editor that currently writes it (null when none).
 */
public final class CacheEntry {
    public final String key;
    public final File[] files;
    public boolean readable;
    public Object currentEditor;

    public CacheEntry(String key, File[] files) {
        this.key = key;
        this.files = files;
    }
}
