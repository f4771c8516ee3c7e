package modules;

/** The module a screen's component is built from: settingsSource supplies the app settings. */
public class ComponentModule {
    public final Object settingsSource;

    public ComponentModule(Object settingsSource) {
        this.settingsSource = settingsSource;
    }
}
