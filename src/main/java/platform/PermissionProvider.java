package platform;

import reactive.ActivityObservable;

/** Asks for runtime permissions through the activity in the foreground, followed by foregroundActivityObservable. */
public final class PermissionProvider {
    /** The stream of the activity in the foreground; set before the provider is handed out. */
    public ActivityObservable foregroundActivityObservable;
}
