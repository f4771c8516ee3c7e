package app.functions;

import java.io.File;
import java.util.function.Supplier;

/** Gives the file a store keeps its data in; called when the store first needs it. */
public interface FileProducer extends Supplier<File> {
}
