package app.factories;

// Supplies the repository configuration (a RepositoryConfig).
public interface RepositoryConfigProvider {
    Object get();
}
