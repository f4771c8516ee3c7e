package app.datastore.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import app.datastore.preferences.PreferencesFileSerializer;
import app.functions.FileProducer;

/**
 * Keeps a preferences store's data in one file: reads it through the serializer (the default value
 * when the file does not exist yet) and writes it to a scratch file that then replaces the file, so a
 * failed write never leaves half a file. Reads and writes hold the file's coordinator lock.
 */
public final class FileBackedStorage {
    public final PreferencesFileSerializer serializer;
    public final CoordinatorFactory coordinatorFactory;
    public final FileProducer produceFile;
    private File file;
    private CoordinatorFactory.Coordinator coordinator;

    public FileBackedStorage(PreferencesFileSerializer serializer, CoordinatorFactory coordinatorFactory, FileProducer produceFile) {
        this.serializer = serializer;
        this.coordinatorFactory = coordinatorFactory;
        this.produceFile = produceFile;
    }

    /** The store's file, asked of the producer once. */
    public synchronized File getFile() {
        if (file == null) {
            file = produceFile.get();
        }
        return file;
    }

    public synchronized CoordinatorFactory.Coordinator getCoordinator() {
        if (coordinator == null) {
            coordinator = coordinatorFactory.invoke(getFile());
        }
        return coordinator;
    }

    public Map<String, Object> readData() throws IOException {
        CoordinatorFactory.Coordinator c = getCoordinator();
        c.lock.lock();
        try {
            File f = getFile();
            if (!f.exists()) {
                return serializer.getDefaultValue();
            }
            try (InputStream input = new FileInputStream(f)) {
                return serializer.readFrom(input);
            }
        } finally {
            c.lock.unlock();
        }
    }

    public void writeData(Map<String, Object> values) throws IOException {
        CoordinatorFactory.Coordinator c = getCoordinator();
        c.lock.lock();
        try {
            File f = getFile();
            File parent = f.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.isDirectory()) {
                throw new IOException("Unable to create parent directories of " + f);
            }
            File scratch = new File(f.getPath() + ".tmp");
            try (OutputStream output = new FileOutputStream(scratch)) {
                serializer.writeTo(values, output);
                output.flush();
            }
            if (!scratch.renameTo(f)) {
                f.delete();
                if (!scratch.renameTo(f)) {
                    throw new IOException("Unable to rename " + scratch + " to " + f);
                }
            }
            c.version.incrementAndGet();
        } finally {
            c.lock.unlock();
        }
    }
}
