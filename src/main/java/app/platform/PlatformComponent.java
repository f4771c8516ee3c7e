package app.platform;

import app.menu.MenuRepository;
import app.sync.PreferenceStore;
import reactive.Clock;

/** The platform part of the component graph: what the device gives the app, such as its preference store. */
public interface PlatformComponent {
    PreferenceStore preferenceStore();

    Clock scheduler();

    MenuRepository menuRepository();
}
