package app.loaders;

/** Makes the loaders of a screen's data from its source (kind 12: the session API adapter of the cancel screen). */
public final class LoaderFactory {
    public final Object source;
    public final int kind;

    public LoaderFactory(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
