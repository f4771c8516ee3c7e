package app.lambdas;

import app.functions.FileProducer;
import java.io.File;

/**
 * Kind 11: the file of a preferences store, from the given producer; it must end in
 * ".preferences_pb", and is given as an absolute path.
 */
public final class Invalidator implements FileProducer {
    public final FileProducer producer;
    public final int kind;

    public Invalidator(FileProducer producer, int kind) {
        this.producer = producer;
        this.kind = kind;
    }

    @Override
    public File get() {
        File file = producer.get();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1);
        if (!extension.equals("preferences_pb")) {
            throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb");
        }
        return file.getAbsoluteFile();
    }
}
