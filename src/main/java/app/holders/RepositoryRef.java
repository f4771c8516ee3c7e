package app.holders;

/**
 * Points mappers at the repository they read from; the repository may be set later.
 */
public final class RepositoryRef {
    public Object repository;

    public RepositoryRef(Object repository) {
        this.repository = repository;
    }
}
