package app.settings;

import reactive.ActivityObservable;

/** Source of the settings a screen works with: the current ones first, then each change. */
public interface SettingsSource {
    ActivityObservable settings();
}
