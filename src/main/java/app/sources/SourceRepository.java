package app.sources;

/** The repository of sources that the source binder keeps in sync. */
public class SourceRepository {
}
