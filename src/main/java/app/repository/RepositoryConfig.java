package app.repository;

/** The configuration that repositories are built with. */
public class RepositoryConfig {
}
