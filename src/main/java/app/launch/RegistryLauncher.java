package app.launch;

/** Launches through a launcher registered with the activity result registry. */
public final class RegistryLauncher {
    public final Object launcher;

    public RegistryLauncher(Object launcher) {
        this.launcher = launcher;
    }
}
