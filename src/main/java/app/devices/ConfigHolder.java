package app.devices;

/** The devices module of the injection graph; providers only check that they were given it. */
public final class ConfigHolder {
}
