package app.device;

/**
 * Gives the installation id; reads it from the storage among its dependencies when none was
 * handed in.
 */
public final class InstallationIdProvider {
    public final Object dependencies;

    public InstallationIdProvider(Object dependencies) {
        this.dependencies = dependencies;
    }
}
