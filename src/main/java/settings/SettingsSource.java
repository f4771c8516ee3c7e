package settings;

/** Marks an object that the settings code may be handed as a source; callers use no member of it. */
public interface SettingsSource {
}
