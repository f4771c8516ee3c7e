package app.events;

/** Actions of the configuration screen; a ConfigStore event carries one with its data. */
public enum ConfigAction {
}
