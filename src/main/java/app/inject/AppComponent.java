package app.inject;

import icons.IconProvider;
import strings.LocalizedStrings;

// What the app-wide component hands to the screens built from it (the menu reads these three).
public interface AppComponent {
    app.lifecycle.ScreenLifecycle lifecycle();

    LocalizedStrings localizedStrings();

    IconProvider iconProvider();
}
