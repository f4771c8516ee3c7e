package app.providers;

/** Holds the repository that a screen's lookups go to. */
public final class RepositoryHolder {
    public final Object repository;

    public RepositoryHolder(Object repository) {
        this.repository = repository;
    }
}
