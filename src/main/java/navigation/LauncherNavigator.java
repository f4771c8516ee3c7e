package navigation;

import app.savedstate.ActivityLauncher;

/** A navigator that opens screens through the given activity launcher. */
public final class LauncherNavigator {
    public final ActivityLauncher launcher;

    public LauncherNavigator(ActivityLauncher launcher) {
        this.launcher = launcher;
    }
}
