package app.settings;

/** The display settings that the screens' context hands to dialog builders. */
public class DisplaySettings {
}
