package app.dispatch10;

/** Loads the emoji metadata and reports the outcome to the given callback. */
public interface MetadataLoader {
    void load(Object callback);
}
