package app.settings;

/** Gives the current value of one setting. */
public interface SettingSource {
    Object get();
}
