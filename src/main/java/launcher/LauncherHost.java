package launcher;

/** Marks the activity that hosts the launcher screen: the app's start-up chain runs inside it. */
public interface LauncherHost {
}
