package app.holder2;

/** The settings that ComponentRegistry is built with; no caller reads any of them yet. */
public class Configuration {
}
